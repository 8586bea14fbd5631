/*
 * Holds the list of TwitterNewsType sources and converts it to and from a JSON array, keeping the
 * order.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwitterNewsTypeList extends JsonArrayStorable {

    private List<TwitterNewsType> types;

    /**
     * Private; create() gives an empty list and parse() gives a filled one.
     */
    private TwitterNewsTypeList() {
        this.types = new ArrayList<>();
    }

    public static TwitterNewsTypeList create() {
        return new TwitterNewsTypeList();
    }

    /**
     * A null array gives an empty list instead of failing. A non-object element throws
     * JSONException out of parse.
     */
    public static TwitterNewsTypeList parse(JSONArray jsonArray) throws JSONException {
        TwitterNewsTypeList types = new TwitterNewsTypeList();
        if (jsonArray != null)
            types.fromJSONArray(jsonArray);
        return types;
    }

    public List<TwitterNewsType> getTypes() {
        return types;
    }

    @Override
    public void fromJSONArray(JSONArray jsonArray) throws JSONException {
        // Appends, so calling it on a filled list adds to the existing entries.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            types.add(TwitterNewsType.createFromJSON(jsonObject));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (TwitterNewsType type : types) {
            jsonArray.put(type.toJSON());
        }
        return jsonArray;
    }
}
