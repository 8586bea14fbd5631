package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class CodeLabelList extends JsonArrayStorable {

    private List<CodeLabel> items = new ArrayList<>();

    private CodeLabelList() {

    }

    public static CodeLabelList create() {
        return new CodeLabelList();
    }

    public static CodeLabelList parse(JSONArray json) throws JSONException {
        final CodeLabelList list = new CodeLabelList();
        list.fromJSONArray(json);
        return list;
    }

    public List<CodeLabel> getItems() {
        return items;
    }

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {
        items.clear();
        for (int i = 0; i < json.length(); i++) {
            items.add(CodeLabel.parse(json.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        final JSONArray array = new JSONArray();
        for (final CodeLabel label : items) {
            array.put(label.toJSON());
        }
        return array;
    }
}
