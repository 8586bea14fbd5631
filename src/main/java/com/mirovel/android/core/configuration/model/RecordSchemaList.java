package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class RecordSchemaList extends JsonArrayStorable {

    private List<RecordSchema> items = new ArrayList<>();

    private RecordSchemaList() {

    }

    public static RecordSchemaList parse(final JSONArray json) throws JSONException {
        final RecordSchemaList list = new RecordSchemaList();
        list.fromJSONArray(json);
        return list;
    }

    public RecordSchema getByGroupId(final String group) {

        for (int i = 0; i < items.size(); i++) {
            final RecordSchema schema = items.get(i);
            if (schema.getGroup().contains(group)) {
                return schema;
            }
        }

        return null;
    }

    @Override
    public void fromJSONArray(final JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            items.add(RecordSchema.parse(json.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        final JSONArray json = new JSONArray();

        for (int i = 0; i < items.size(); i++) {
            json.put(items.get(i).toJSON());
        }

        return json;
    }
}
