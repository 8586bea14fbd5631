/*
 * Parses a conversion rate from a JSON object into a record holding a source code, a target code
 * and a rate. It also holds an optional list of nested rates, read recursively from a "toResults"
 * array.
 */
package com.mirovel.android.core.modulesportal.converter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConverterRate {
    private String from, to;
    private double rate;
    private List<ConverterRate> results;

    private ConverterRate(String from, String to, double rate, double value, double percentage, List<ConverterRate> results) {
        this.from = from;
        this.to = to;
        this.rate = rate;
        this.results = results;
    }

    public static ConverterRate fromJson(JSONObject jsonObject) throws JSONException {
        // Missing keys fall back to empty codes and a rate of 0, so a partial object still parses;
        // a "toResults" that is not an array, or an element that is not an object, throws
        // JSONException.
        String from = jsonObject.optString("from", ""), to = jsonObject.optString("to", "");
        double rate = jsonObject.optDouble("rate", 0d),
                value = jsonObject.optDouble("value", 0d),
                percentage = jsonObject.optDouble("percentage", 0d);

        // results stays null when "toResults" is absent but is an empty list when the array is
        // present and empty, so callers check for both.
        List<ConverterRate> results = null;
        if (jsonObject.has("toResults")) {
            results = new ArrayList<>();
            JSONArray resultsArray = jsonObject.getJSONArray("toResults");
            for (int i = 0; i < resultsArray.length(); i++) {
                JSONObject element = resultsArray.getJSONObject(i);
                // Each element goes through the same parsing, so its own nested results are kept
                // too.
                results.add(fromJson(element));
            }
        }

        return new ConverterRate(from, to, rate, value, percentage, results);
    }

    public List<ConverterRate> getResults() {
        return results;
    }

    public String getFrom() {
        return from;
    }

    public double getRate() {
        return rate;
    }

    public String getTo() {
        return to;
    }
}
