package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class ViopSegments extends JsonObjectStorable {

    private List<ViopSegment> items = new ArrayList<>();

    protected ViopSegments(){

    }

    public static ViopSegments parse(JSONObject json) throws JSONException {
        final ViopSegments segments = new ViopSegments();
        segments.fromJSON(json);
        return segments;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final String value = json.getString(key);
            items.add(ViopSegment.create(key, value));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        final JSONObject json = new JSONObject();

        for (int i = 0; i < items.size(); i++) {
            json.put(items.get(i).getCode(), items.get(i).getName());
        }

        return json;
    }

}
