package com.mirovel.android.core.configuration.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.StringifyContainer;
import com.mirovel.android.core.utilities.storage.Stringifiable;

import d.a.a.a.y.json.JsonObjectConvertible;

public class StringSettings implements Stringifiable, JsonObjectConvertible {

    private Map<String, String> values = new HashMap<>();

    private StringSettings() {

    }

    public static StringSettings parse(JSONObject json) {
        final StringSettings stringSettings = new StringSettings();
        stringSettings.fromJSON(json);
        return stringSettings;
    }

    @Override
    public void fromJSON(JSONObject json) {
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            values.put(key, json.optString(key));
        }
    }

    @Override
    public void readFromStringify(StringifyContainer container) throws JSONException {
        fromJSON(new JSONObject(container.getContent()));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        final JSONObject json = new JSONObject();

        for (Map.Entry<String, String> entry : values.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }

        return json;
    }

    // The text stored under the given key, or the key itself when none is stored.
    public String translate(String key) {
        return values.containsKey(key) ? values.get(key) : key;
    }

    @Override
    public StringifyContainer writeToStringify() throws JSONException {
        return StringifyContainer.create(FormatId.JSON_OBJECT, 0, toJSON().toString());
    }
}
