package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class StringList extends JsonArrayStorable {

    private List<String> items = new ArrayList<>();

    protected StringList() {

    }

    public static StringList parse(final JSONArray json) throws JSONException {
        final StringList list = new StringList();
        list.fromJSONArray(json);
        return list;
    }

    @Override
    public void fromJSONArray(final JSONArray json) throws JSONException {
        items.clear();
        for (int i = 0; i < json.length(); i++) {
            items.add(json.getString(i));
        }
    }

    @Override
    public JSONArray toJSON() {
        final JSONArray array = new JSONArray();

        for (int i = 0; i < items.size(); i++) {
            array.put(items.get(i));
        }

        return array;
    }
}
