/*
 * Holds the per-module permission entries, keyed by ModulePermissionType.name(), plus allowedSize,
 * the number of entries whose isShow() is true. fromJSON reads each known JSON key into a
 * ModulePermission (a ModulePermissionTechnicalAnalysis for TECHNICAL_ANALYSIS) and then recounts
 * allowedSize over the whole map. toJSON writes entries back under JSON keys. The JSON path goes
 * through the no-arg constructor, so a DefaultHashMap built with ModulePermission.EMPTY exists
 * before fromJSON fills it. The fields are protected and are read and written directly by
 * ModulePermissionMap$$Parcelable.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import app.labels.LabelStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModulePermissionMap extends JsonObjectStorable {

    /**
     * Keys are enum constant names such as "ALARM", not the JSON keys; the Parcelable wrapper may
     * set this to null when it reads a null map.
     */
    protected Map<String, ModulePermission> modulePermissionMap;
    /**
     * Computed only by fromJSON or read from a parcel; create and createEmpty leave it at 0
     * whatever the map holds.
     */
    protected int allowedSize;

    /**
     * Used by the JSON constructor and by ModulePermissionMap$$Parcelable.read.
     */
    protected ModulePermissionMap() {
        modulePermissionMap = new DefaultHashMap<>(ModulePermission.EMPTY);
    }

    /**
     * The caller's map is stored as is, without a copy, so later changes to it show here;
     * allowedSize stays 0.
     */
    public static ModulePermissionMap create(DefaultHashMap<String, ModulePermission> modulePermissionMap) {
        return new ModulePermissionMap(modulePermissionMap);
    }

    public static ModulePermissionMap createEmpty() {
        return new ModulePermissionMap(new DefaultHashMap<String, ModulePermission>(ModulePermission.EMPTY));
    }

    public static ModulePermissionMap createFromJSON(JSONObject root) throws JSONException {
        return new ModulePermissionMap(root);
    }

    /**
     * Replaces any entry already stored under the type's name; only TECHNICAL_ANALYSIS gets the
     * subclass, so only that entry can be cast to use getDelay and the other parameter accessors.
     */
    private void put(ModulePermissionType permissionType, JSONObject object) throws JSONException {
        if (permissionType == ModulePermissionType.TECHNICAL_ANALYSIS) {
            modulePermissionMap.put(permissionType.name(), ModulePermissionTechnicalAnalysis.createFromJSON(object));
        } else {
            modulePermissionMap.put(permissionType.name(), ModulePermission.createFromJSON(permissionType, object));
        }
    }

    public int allowedSize() {
        return allowedSize;
    }

    @Override
    public void fromJSON(JSONObject root) throws JSONException {
        // Every key is optional; an absent key leaves whatever the map already holds for that
        // type, so calling fromJSON again merges rather than resets.
        if (root.has("alarm")) {
            put(ModulePermissionType.ALARM, root.getJSONObject("alarm"));
        }
        if (root.has("graph")) {
            put(ModulePermissionType.GRAPH, root.getJSONObject("graph"));
        }
        if (root.has("akd")) {
            put(ModulePermissionType.AKD, root.getJSONObject("akd"));
        }
        if (root.has("balanceSheetIncomeStatement")) {
            put(ModulePermissionType.BALANCE_SHEET_AND_INCOME, root.getJSONObject("balanceSheetIncomeStatement"));
        }
        if (root.has("companyInfo")) {
            put(ModulePermissionType.COMPANY_INFO, root.getJSONObject("companyInfo"));
        }
        if (root.has("technicalAnalysis")) {
            put(ModulePermissionType.TECHNICAL_ANALYSIS, root.getJSONObject("technicalAnalysis"));
        }
        // When both keys are present only "heatMapWithDelay" is parsed, for example
        // {"heatMap":{…},"heatMapWithDelay":{…}} stores the second.
        if (root.has("heatMapWithDelay")) {
            put(ModulePermissionType.HEATMAP, root.getJSONObject("heatMapWithDelay"));
        } else if (root.has("heatMap")) {
            put(ModulePermissionType.HEATMAP, root.getJSONObject("heatMap"));
        }
        if (root.has("currencyConverter")) {
            put(ModulePermissionType.CURRENCY_CONVERTER, root.getJSONObject("currencyConverter"));
        }
        if (root.has("priceAnalysis")) {
            put(ModulePermissionType.PRICE_ANALYSIS, root.getJSONObject("priceAnalysis"));
        }
        if (root.has("performanceAnalysis")) {
            put(ModulePermissionType.PERFORMANCE_ANALYSIS, root.getJSONObject("performanceAnalysis"));
        }
        if (root.has("1000TL")) {
            put(ModulePermissionType.PROFIT_LOSS_CALCULATION, root.getJSONObject("1000TL"));
        }
        if (root.has("depth1P")) {
            put(ModulePermissionType.DEPTH_1P, root.getJSONObject("depth1P"));
        }
        if (root.has("depth2")) {
            put(ModulePermissionType.DEPTH_2, root.getJSONObject("depth2"));
        }
        if (root.has("depth")) {
            put(ModulePermissionType.DEPTH, root.getJSONObject("depth"));
        }
        if (root.has("pivotAnalysis")) {
            put(ModulePermissionType.PIVOT_ANALYSIS, root.getJSONObject("pivotAnalysis"));
        }
        if (root.has("fastSettlement")) {
            put(ModulePermissionType.FAST_SETTLEMENT, root.getJSONObject("fastSettlement"));
        }
        if (root.has("telteZo")) {
            put(ModulePermissionType.SMART_SIGNALS, root.getJSONObject("telteZo"));
        }
        if (root.has("trades")) {
            put(ModulePermissionType.TRADES, root.getJSONObject("trades"));
        }
        if (root.has("elliot")) {
            put(ModulePermissionType.ELLIOT, root.getJSONObject("elliot"));
        }
        // Recounted over the whole map, including entries not in this root; for example alarm
        // shown and graph hidden gives 1.
        allowedSize = 0;
        for (Map.Entry<String, ModulePermission> entry : modulePermissionMap.entrySet()) {
            if (entry.getValue().isShow()) {
                allowedSize++;
            }
        }
    }

    /**
     * Looks up by the constant's name; what comes back for a type that was never put depends on
     * the map's own get.
     */
    public ModulePermission get(ModulePermissionType permissionType) {
        return modulePermissionMap.get(permissionType.name());
    }

    /**
     * Counts every stored entry, shown or not, unlike allowedSize.
     */
    public int size() {
        return modulePermissionMap.size();
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Each looked-up value must be non-null, since toJSON is called on it directly; otherwise
        // this throws NullPointerException.
        JSONObject root = new JSONObject();

        root.put("alarm", modulePermissionMap.get(ModulePermissionType.ALARM.name()).toJSON());
        root.put("graph", modulePermissionMap.get(ModulePermissionType.GRAPH.name()).toJSON());
        root.put("akd", modulePermissionMap.get(ModulePermissionType.AKD.name()).toJSON());
        root.put("balanceSheetIncomeStatement", modulePermissionMap.get(ModulePermissionType.BALANCE_SHEET_AND_INCOME.name()).toJSON());
        root.put("companyInfo", modulePermissionMap.get(ModulePermissionType.COMPANY_INFO.name()).toJSON());
        root.put("technicalAnalysis", modulePermissionMap.get(ModulePermissionType.TECHNICAL_ANALYSIS.name()).toJSON());
        // HEATMAP is always written under "heatMapWithDelay", so an entry read from "heatMap"
        // comes back under the other key.
        root.put("heatMapWithDelay", modulePermissionMap.get(ModulePermissionType.HEATMAP.name()).toJSON());
        root.put("currencyConverter", modulePermissionMap.get(ModulePermissionType.CURRENCY_CONVERTER.name()).toJSON());
        root.put("priceAnalysis", modulePermissionMap.get(ModulePermissionType.PRICE_ANALYSIS.name()).toJSON());
        root.put("performanceAnalysis", modulePermissionMap.get(ModulePermissionType.PERFORMANCE_ANALYSIS.name()).toJSON());
        root.put("1000TL", modulePermissionMap.get(ModulePermissionType.PROFIT_LOSS_CALCULATION.name()).toJSON());
        root.put("depth1P", modulePermissionMap.get(ModulePermissionType.DEPTH_1P.name()).toJSON());
        root.put("depth2", modulePermissionMap.get(ModulePermissionType.DEPTH_2.name()).toJSON());
        root.put("depth", modulePermissionMap.get(ModulePermissionType.DEPTH.name()).toJSON());
        root.put("pivotAnalysis", modulePermissionMap.get(ModulePermissionType.PIVOT_ANALYSIS.name()).toJSON());
        root.put("fastSettlement", modulePermissionMap.get(ModulePermissionType.FAST_SETTLEMENT.name()).toJSON());
        root.put("telteZo", modulePermissionMap.get(ModulePermissionType.SMART_SIGNALS.name()).toJSON());
        root.put("trades", modulePermissionMap.get(ModulePermissionType.TRADES.name()).toJSON());

        return root;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Passes the same LabelStore to every entry in map iteration order.
     */
    public void updateFromLabel(LabelStore labelStore) {
        for (Map.Entry<String, ModulePermission> entry : modulePermissionMap.entrySet()) {
            entry.getValue().updateFromLabel(labelStore);
        }
    }

    /**
     * Stores the given map without a copy and leaves allowedSize at 0.
     */
    private ModulePermissionMap(Map<String, ModulePermission> modulePermissionMap) {
        this.modulePermissionMap = modulePermissionMap;
    }

    /**
     * this() must run first so fromJSON has a non-null map to put into.
     */
    private ModulePermissionMap(JSONObject root) throws JSONException {
        this();
        fromJSON(root);
    }
}
