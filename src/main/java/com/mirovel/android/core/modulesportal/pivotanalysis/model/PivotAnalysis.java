/*
 * Parses one pivot-point response into a bar's open, close, low, high and date, plus a table of
 * support and resistance levels. fromJson takes the quote object at index 1 of the array. It reads
 * the bar from that object's "e" member. For each calculation method present under "r", it parses
 * a PivotLevels and copies its seven values into a map keyed by level, then by method. Instances
 * are built only through fromJson.
 */
package com.mirovel.android.core.modulesportal.pivotanalysis.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PivotAnalysis {

    private FDate date;
    private double open;
    private double close;
    private double low;
    private double high;

    /**
     * Keyed by level (R3 to S3), then by method. Both layers are LinkedHashMaps filled in enum
     * order, so iteration follows enum order.
     */
    private Map<PivotAnalysisIndicatorValueType, Map<PivotIndicatorType, Double>> indicatorValues;

    private PivotAnalysis(double open, double close, double low, double high, FDate date, Map<PivotIndicatorType, PivotLevels> levels, Map<PivotAnalysisIndicatorValueType, Map<PivotIndicatorType, Double>> indicatorValues) {
        this.open = open;
        this.close = close;
        this.low = low;
        this.high = high;
        this.date = date;
        this.indicatorValues = indicatorValues;
    }

    public static PivotAnalysis fromJson (JSONArray array) throws JSONException {
        Map<PivotAnalysisIndicatorValueType, Map<PivotIndicatorType, Double>> indicatorValues = new LinkedHashMap<>();

        // getJSONObject throws JSONException when index 1, "e" or "r" is absent, so a partial
        // response fails the whole parse.
        JSONObject quoteJson = array.getJSONObject(1);
        JSONObject ohlcvJson = quoteJson.getJSONObject("e");
        JSONObject levelsJson = quoteJson.getJSONObject("r");

        Map<PivotIndicatorType, PivotLevels> levels = new LinkedHashMap<>();
        for (PivotIndicatorType indicatorType : PivotIndicatorType.values()) {
            JSONObject levelJson = levelsJson.optJSONObject(indicatorType.getKey());
            // A method missing from "r" appears in neither map; if no method is present,
            // indicatorValues stays empty.
            if (levelJson != null) {
                PivotLevels pivotLevels = PivotLevels.fromJson(levelJson);
                levels.put(indicatorType, pivotLevels);
                for (PivotAnalysisIndicatorValueType indicatorValueType : PivotAnalysisIndicatorValueType.values()) {
                    // The inner map is created for the first method seen at a level and reused for
                    // later ones. With CLASSIC and WOODIE present, the PIVOT entry ends as
                    // {CLASSIC: its pp, WOODIE: its pp}.
                    Map<PivotIndicatorType, Double> valuesForType = indicatorValues.get(indicatorValueType);
                    if (valuesForType == null)
                        valuesForType = new LinkedHashMap<>();
                    valuesForType.put(indicatorType, pivotLevels.getLevels().get(indicatorValueType));
                    indicatorValues.put(indicatorValueType, valuesForType);
                }
            }
        }

        return new PivotAnalysis(ohlcvJson.getDouble("o"),
                ohlcvJson.getDouble("c"),
                ohlcvJson.getDouble("l"),
                ohlcvJson.getDouble("h"),
                DateUtils.toDate(ohlcvJson.getLong("d")),
                levels,
                indicatorValues);
    }

    public double getClose() {
        return close;
    }

    public FDate getDate() {
        return date;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getOpen() {
        return open;
    }

    /**
     * Returns the held map itself, so changes made by a caller show up in later calls.
     */
    public Map<PivotAnalysisIndicatorValueType, Map<PivotIndicatorType, Double>> getIndicatorValues() {
        return indicatorValues;
    }
}
