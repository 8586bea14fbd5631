/*
 * Holds one group filter of a module permission: a group id and the serial codes listed under it,
 * built from and written back to JSON under the keys id and serialCode.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a model of module permission filters.
 */
@SuppressWarnings({"checkstyle:operatorwrap", "checkstyle:linelength"})
public class ModulePermissionFilter extends JsonObjectStorable {
    protected String groupId;

    protected List<String> serialCodeList;

    protected ModulePermissionFilter() {
        this.groupId = "";
        this.serialCodeList = new ArrayList<>();
    }

    // Stores the given list itself, so later changes to it show in the filter.
    public ModulePermissionFilter(String groupId, List<String> serialCodeList) {
        this.groupId = groupId;
        this.serialCodeList = serialCodeList;
    }

    public static ModulePermissionFilter create(String groupId, List<String> serialCodeList) {
        return new ModulePermissionFilter(groupId, serialCodeList);
    }

    public static ModulePermissionFilter createEmpty() {
        return new ModulePermissionFilter();
    }

    public static ModulePermissionFilter createFromJSON(JSONObject jsonObject) throws JSONException {
        ModulePermissionFilter ModulePermissionFilter = new ModulePermissionFilter();
        ModulePermissionFilter.fromJSON(jsonObject);
        return ModulePermissionFilter;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // id is required: getString throws JSONException when it is missing, which aborts
        // createFromJSON and the permission's fromJSON that called it.
        groupId = jsonObject.getString("id");

        if (jsonObject.has("serialCode")) {
            JSONArray jsonArray = jsonObject.getJSONArray("serialCode");
            // Codes are appended to the existing list, so calling fromJSON twice on one filter
            // keeps both sets.
            for (int i = 0; i < jsonArray.length(); i++) {
                serialCodeList.add(jsonArray.getString(i));
            }
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public List<String> getSerialCodeList() {
        return serialCodeList;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (String serialCode : serialCodeList) {
            jsonArray.put(serialCode);
        }

        // serialCode is always written, as an empty array when the list is empty.
        return new JSONObject()
                .put("id", groupId)
                .put("serialCode", jsonArray);
    }

}
