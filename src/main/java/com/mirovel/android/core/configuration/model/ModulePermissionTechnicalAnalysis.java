/*
 * A ModulePermission fixed to TECHNICAL_ANALYSIS that reads typed settings out of its params
 * NameValue map by key. The factories pass the type to ModulePermission, or set it after parsing
 * JSON. Each accessor catches any exception and returns a fallback, 0 or false, so a missing entry
 * or an unparsable value never escapes to the caller.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModulePermissionTechnicalAnalysis extends ModulePermission {

    protected ModulePermissionTechnicalAnalysis() {
        super();
    }

    /**
     * fromCloud defaults to true in this overload.
     */
    public static ModulePermissionTechnicalAnalysis create(boolean permission, boolean show, String warningMessage, Map<String, NameValue> data, List<ModulePermissionFilter> modulePermissionFilterList) {
        return create(permission, show, warningMessage, true, data, modulePermissionFilterList);
    }

    public static ModulePermissionTechnicalAnalysis create(boolean permission, boolean show, String warningMessage, boolean fromCloud, Map<String, NameValue> data, List<ModulePermissionFilter> modulePermissionFilterList) {
        return new ModulePermissionTechnicalAnalysis(permission, show, warningMessage, fromCloud, data, modulePermissionFilterList);
    }

    /**
     * Not permitted, not shown, empty warning, fromCloud true, with fresh empty params and filter
     * collections.
     */
    public static ModulePermissionTechnicalAnalysis createEmpty() {
        return new ModulePermissionTechnicalAnalysis(false, false, "", true, new HashMap<String, NameValue>(), new ArrayList<ModulePermissionFilter>());
    }

    /**
     * The type is set after fromJSON, so the result is TECHNICAL_ANALYSIS whatever fromJSON left
     * in that field.
     */
    public static ModulePermissionTechnicalAnalysis createFromJSON(JSONObject root) throws JSONException {
        ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis = new ModulePermissionTechnicalAnalysis();
        modulePermissionTechnicalAnalysis.fromJSON(root);
        modulePermissionTechnicalAnalysis.setModulePermissionType(ModulePermissionType.TECHNICAL_ANALYSIS);
        return modulePermissionTechnicalAnalysis;
    }

    public static ModulePermissionTechnicalAnalysis createFromModulePermission(ModulePermission modulePermission) {
        return new ModulePermissionTechnicalAnalysis(modulePermission);
    }

    /**
     * Integer.parseInt on the "delay" value: "15" gives 15, while "abc" or a missing entry throws
     * inside the try and gives 0.
     */
    public int getDelay() {
        try {
            return Integer.parseInt(getParams().get("delay").getValue());
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Boolean.parseBoolean is true only for "true" ignoring case, so "TRUE" gives true and "yes"
     * gives false; a missing entry fails inside the try and gives false. The three accessors below
     * follow the same rule.
     */
    public boolean isAddSymbol() {
        try {
            return Boolean.parseBoolean(getParams().get("addSymbol").getValue());
        } catch (Exception ignored) {
        }
        return false;
    }

    public boolean isDrawTrend() {
        try {
            return Boolean.parseBoolean(getParams().get("drawTrend").getValue());
        } catch (Exception ignored) {
        }
        return false;
    }

    public boolean isSelectDate() {
        try {
            return Boolean.parseBoolean(getParams().get("selectDate").getValue());
        } catch (Exception ignored) {
        }
        return false;
    }

    public boolean isShowVolume() {
        try {
            return Boolean.parseBoolean(getParams().get("showVolume").getValue());
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Always passes TECHNICAL_ANALYSIS to the superclass, whatever the caller intends.
     */
    protected ModulePermissionTechnicalAnalysis(boolean permission, boolean show, String warningMessage, boolean fromCloud, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        super(ModulePermissionType.TECHNICAL_ANALYSIS, permission, show, warningMessage, fromCloud, params, modulePermissionFilterList);
    }

    protected ModulePermissionTechnicalAnalysis(ModulePermission modulePermission) {
        super(modulePermission);
    }

}
