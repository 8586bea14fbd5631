/*
 * Holds one method's seven level values, read from a JSON object by each level's key.
 */
package com.mirovel.android.core.modulesportal.pivotanalysis.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class PivotLevels {

    private Map<PivotAnalysisIndicatorValueType, Double> levels;

    private PivotLevels(Map<PivotAnalysisIndicatorValueType, Double> levels) {
        this.levels = levels;
    }

    public static PivotLevels fromJson(JSONObject json) {
        Map<PivotAnalysisIndicatorValueType, Double> levels = new LinkedHashMap<>();

        // Every level gets an entry, and a key absent from the object yields NaN. So {"pp":101.5}
        // maps PIVOT to 101.5 and the other six levels to NaN.
        for (PivotAnalysisIndicatorValueType indicatorValue : PivotAnalysisIndicatorValueType.values()) {
            levels.put(indicatorValue, json.optDouble(indicatorValue.getKey(), Double.NaN));
        }

        return new PivotLevels(levels);
    }

    public Map<PivotAnalysisIndicatorValueType, Double> getLevels() {
        return levels;
    }
}
