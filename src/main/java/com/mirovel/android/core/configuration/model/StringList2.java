/*
 * Holds an ordered list of strings read from a JSON array. containsValue checks whether a string
 * is in it, and toJSON writes the values back in order.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class StringList2 extends JsonArrayStorable {


    private List<String> values = new ArrayList<>();

    private StringList2() {

    }

    public static StringList2 fromArray(JSONArray json) throws JSONException {
        StringList2 sl = new StringList2();
        sl.fromJSONArray(json);
        return sl;
    }

    /**
     * Uses equals, so the match is exact and case-sensitive. Duplicates read from JSON are all
     * kept.
     */
    public boolean containsValue(String value) {
        return values.contains(value);
    }

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            values.add(json.getString(i));
        }
    }

    @Override
    public JSONArray toJSON() {
        JSONArray json = new JSONArray();
        for (int i = 0; i < values.size(); i++) {
            json.put(values.get(i));
        }
        return json;
    }
}
