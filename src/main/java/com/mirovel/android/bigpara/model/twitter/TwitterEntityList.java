/*
 * Stores a list of TwitterEntity as a JSON array and keeps the element order in both directions.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwitterEntityList extends JsonArrayStorable {

    /**
     * Protected so TwitterResponseParser can fill it directly; it starts as an empty list.
     */
    protected List<TwitterEntity> entities;

    public TwitterEntityList() {
        this.entities = new ArrayList<>();
    }

    public List<TwitterEntity> getEntities() {
        return entities;
    }

    @Override
    public void fromJSONArray(JSONArray jsonArray) throws JSONException {
        // Appends to the current list rather than replacing it, so two calls double the entries. A
        // non-object element throws JSONException, and the entries added before it stay in the
        // list.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            TwitterEntity twitterEntity = new TwitterEntity();
            twitterEntity.fromJSON(jsonObject);
            entities.add(twitterEntity);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray arr = new JSONArray();
        for (int i = 0; i < entities.size(); i++) {
            JSONObject jo = entities.get(i).toJSON();
            arr.put(jo);
        }
        return arr;
    }
}
