/*
 * Describes whether one module is permitted and shown, with a warning text, a fromCloud flag, a
 * type, free-form string data, named parameters and a list of group filters. Objects come from the
 * factories or from createFromJSON, which sets the type first and then lets fromJSON overlay the
 * JSON onto the no-argument defaults. toJSON writes permitted, show, warning, fromCloud, type,
 * params and groups back out. updateFromLabel swaps the warning for the text a LabelStore returns,
 * and the protected fields let the Parcel wrapper in this package set them directly.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import app.labels.LabelStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a model of module permissions.
 */
@SuppressWarnings({"checkstyle:operatorwrap", "checkstyle:linelength"})
public class ModulePermission extends JsonObjectStorable {
    // Shared default of type UNKNOWN: not permitted, not shown, empty warning, fromCloud true. Its
    // params map and filter list are ordinary mutable collections returned directly by the
    // getters, so they are shared by every user of EMPTY.
    public static final ModulePermission EMPTY = new ModulePermission(ModulePermissionType.UNKNOWN, false, false, "", true, new HashMap<>(), new ArrayList<>());

    protected boolean isPermitted;

    protected boolean isShow;

    protected String warning;

    protected boolean fromCloud;

    protected Map<String, NameValue> params;

    // Every top-level JSON string value, keyed by its JSON name, collected by fromJSON and read
    // through getData; toJSON does not write it out.
    protected Map<String, String> data;

    protected ModulePermissionType modulePermissionType;

    protected List<ModulePermissionFilter> modulePermissionFilterList;

    // Defaults in place before fromJSON or a parcel read: fromCloud starts true, while isPermitted
    // and isShow start false.
    protected ModulePermission() {
        isPermitted = false;
        isShow = false;
        warning = "";
        fromCloud = true;
        params = new HashMap<>();
        data = new HashMap<>();
        modulePermissionType = ModulePermissionType.UNKNOWN;
        modulePermissionFilterList = new ArrayList<>();
    }

    public static ModulePermission create(ModulePermissionType type, boolean isPermitted, boolean isShow, String warning, boolean fromCloud, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        return new ModulePermission(type, isPermitted, isShow, warning, fromCloud, params, modulePermissionFilterList);
    }

    public static ModulePermission createEmpty(ModulePermissionType type) {
        return new ModulePermission(type, false, false, "", true, new HashMap<>(), new ArrayList<>());
    }

    // The type is set before fromJSON, so a type key in the JSON overrides it, and without one the
    // given type stays.
    public static ModulePermission createFromJSON(ModulePermissionType type, JSONObject jsonObject) throws JSONException {
        ModulePermission modulePermission = new ModulePermission();
        modulePermission.setModulePermissionType(type);
        modulePermission.fromJSON(jsonObject);
        return modulePermission;
    }

    @SuppressWarnings({"checkstyle:methodlength"})
    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {

        // Each flag is read as a string, with the current value as fallback, and counts as true
        // only for "true" or "1"; for example "yes" or "TRUE" gives false. optString turns a JSON
        // boolean true into "true", so both forms work.
        String isPermittedString = jsonObject.optString("permitted", isPermitted ? "true" : "false");
        String isShowString = jsonObject.optString("show", isShow ? "true" : "false");
        String fromCloudString =
                jsonObject.optString("fromCloud", fromCloud ? "true" : "false");

        isPermitted = isPermittedString.equals("true") || isPermittedString.equals("1");
        isShow = isShowString.equals("true") || isShowString.equals("1");

        warning = jsonObject.optString("warning", warning);

        fromCloud = fromCloudString.equals("true") || fromCloudString.equals("1");

        if (jsonObject.has("type")) {
            // Only a present type key replaces the current type.
            modulePermissionType = ModulePermissionType.fromName(jsonObject.getString("type"));
        }

        // Copies every top-level string value into data, including permitted, show, warning or
        // type when they are strings; non-string values such as params or groups are skipped.
        // Earlier entries stay, and a repeated key is overwritten.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object object = jsonObject.opt(key);
            if (object instanceof String) {
                data.put(key, (String) object);
            }
        }

        // params is replaced rather than merged, so after fromJSON it holds only the entries of
        // this JSON's params object, or none.
        params = new HashMap<>();
        if (jsonObject.has("params")) {
            JSONObject paramsObject = jsonObject.getJSONObject("params");
            Iterator<String> keys = paramsObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, NameValue.create(key, paramsObject.getString(key)));
            }
        }

        // Filters from groups are appended to the existing list, each parsed by
        // ModulePermissionFilter.createFromJSON.
        if (jsonObject.has("groups")) {
            JSONArray jsonArray = jsonObject.getJSONArray("groups");
            for (int i = 0; i < jsonArray.length(); i++) {
                modulePermissionFilterList.add(ModulePermissionFilter.createFromJSON(jsonArray.getJSONObject(i)));
            }
        }
    }


    // Returns null when fromJSON saw no string value under the key.
    public String getData(String key) {
        return data.get(key);
    }

    public List<ModulePermissionFilter> getModulePermissionFilterList() {
        return modulePermissionFilterList;
    }

    public Map<String, NameValue> getParams() {
        return params;
    }

    public ModulePermissionType getType() {
        return modulePermissionType;
    }

    public String getWarning() {
        return warning;
    }

    public boolean isFromCloud() {
        return fromCloud;
    }

    public boolean isPermitted() {
        return isPermitted;
    }

    public boolean isShow() {
        return isShow;
    }

    @SuppressWarnings("checkstyle:RedundantModifier")
    protected void setModulePermissionType(ModulePermissionType modulePermissionType) {
        this.modulePermissionType = modulePermissionType;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("permitted", isPermitted);
        jsonObject.put("show", isShow);
        jsonObject.put("warning", warning);
        jsonObject.put("fromCloud", fromCloud);
        // Writes the enum constant's name; a null type would make name() throw
        // NullPointerException.
        jsonObject.put("type", modulePermissionType.name());

        JSONObject paramObject = new JSONObject();
        for (Map.Entry<String, NameValue> entry : params.entrySet()) {
            // params are written as key to plain value, dropping the NameValue wrapper; fromJSON
            // rebuilds each NameValue from the key and that value.
            paramObject.put(entry.getKey(), entry.getValue().getValue());
        }
        jsonObject.put("params", paramObject);

        JSONArray jsonArray = new JSONArray();

        for (ModulePermissionFilter modulePermissionFilter : modulePermissionFilterList) {
            jsonArray.put(modulePermissionFilter.toJSON());
        }
        // groups and params are always written, even when empty.
        jsonObject.put("groups", jsonArray);

        return jsonObject;
    }

    @Override
    public String toString() {
        return "";
    }

    public void updateFromLabel(LabelStore labelStore) {
        // Treats the current warning as a label key and keeps whatever the store returns for it.
        warning = labelStore.getLabel(warning);
    }

    // Shares the source's maps and filter list rather than copying them, so changes made through
    // either object are seen by both.
    protected ModulePermission(ModulePermission modulePermission) {
        isPermitted = modulePermission.isPermitted();
        isShow = modulePermission.isShow();
        warning = modulePermission.getWarning();
        fromCloud = modulePermission.isFromCloud();
        params = modulePermission.getParams();
        data = modulePermission.data;
        modulePermissionType = modulePermission.getType();
        modulePermissionFilterList = modulePermission.getModulePermissionFilterList();
    }

    protected ModulePermission(ModulePermissionType modulePermissionType, boolean isPermitted, boolean isShow, String warning,
                               boolean fromCloud, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        this.modulePermissionType = modulePermissionType;
        this.isPermitted = isPermitted;
        this.isShow = isShow;
        this.warning = warning;
        this.fromCloud = fromCloud;
        this.params = params;
        // data always starts empty here; only fromJSON or a parcel read fills it.
        this.data = new HashMap<>();
        this.modulePermissionFilterList = modulePermissionFilterList;
    }

    protected ModulePermission(ModulePermissionType modulePermissionType, boolean isPermitted, boolean isShow, String warning,
                               Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        // Same as the seven-argument constructor, with fromCloud fixed to true.
        this(modulePermissionType, isPermitted, isShow, warning, true, params, modulePermissionFilterList);
    }
}
