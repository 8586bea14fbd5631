/*
 * Holds one bar's results for one indicator config as field-to-value pairs.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorValues {

    private Map<String, Double> values;

    private IndicatorConfig config;

    private IndicatorValues(IndicatorConfig config, Map<String, Double> map) {
        this.values = map;
        this.config = config;
    }

    /**
     * Placeholder used when a bar has no data for the config: one 0 for each result property key
     * of the config's type, e.g. three entries for BOLLINGER.
     */
    public static IndicatorValues zero(IndicatorConfig config) {
        Map<String, Double> map = new HashMap<String, Double>();
        for (int i = 0; i < config.getType().getResultProperties().size(); i++) {
            map.put(config.getType().getResultProperties().get(i).getKey(), 0D);
        }

        return new IndicatorValues(config, map);
    }

    /**
     * Copies every key of the JSON object regardless of the type's fields. getDouble throws
     * JSONException for a non-numeric value, which fails the whole bar.
     */
    public static IndicatorValues fromJson(IndicatorConfig config, JSONObject data) throws JSONException {
        Map<String, Double> map = new HashMap<String, Double>();
        Iterator<String> iter = data.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            map.put(key, data.getDouble(key));
        }

        return new IndicatorValues(config, map);
    }

    public IndicatorConfig getConfig() {
        return config;
    }

    public Map<String, Double> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "";
    }


}
