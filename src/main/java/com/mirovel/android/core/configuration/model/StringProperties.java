package com.mirovel.android.core.configuration.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class StringProperties extends JsonObjectStorable {

    private Map<String, String> values = new HashMap<>();

    protected StringProperties() {

    }

    public static StringProperties create() {
        return new StringProperties();
    }

    public static StringProperties parse(final JSONObject json) {
        final StringProperties props = new StringProperties();
        props.fromJSON(json);
        return props;
    }

    public boolean containsKey(final String key) {
        return values.containsKey(key);
    }

    public String getValue(final String key) {
        final String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public StringProperties put(final String key, final String value) {
        values.put(key, value);
        return this;
    }

    @Override
    public void fromJSON(final JSONObject json) {
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final String value = json.optString(key, "");
            values.put(key, value);
        }
    }

    @Override
    public JSONObject toJSON() {
        return new JSONObject(values);
    }

    @Override
    public String toString() {
        return "";
    }
}
