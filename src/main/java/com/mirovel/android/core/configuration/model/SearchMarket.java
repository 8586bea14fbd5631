/*
 * Holds a search market as an id and a name, stored in JSON under the short keys "gro" and "nam".
 * createFromJSON and toJSON use the same two keys, so the output of one can be read back by the
 * other.
 */
package com.mirovel.android.core.configuration.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchMarket {

    public static final String KEY_GRO = "gro";
    public static final String KEY_NAM = "nam";

    protected String id;
    protected String name;

    protected SearchMarket() {
        this.id = "";
        this.name = "";
    }

    protected SearchMarket(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static SearchMarket create(String id, String name) {
        return new SearchMarket(id, name);
    }

    public static SearchMarket createFromJSON(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when either key is missing, so an object is never built
        // with only one of the two fields.
        String id = jsonObject.getString(KEY_GRO);
        String name = jsonObject.getString(KEY_NAM);
        return create(id, name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_GRO, id);
        jsonObject.put(KEY_NAM, name);
        return jsonObject;
    }

    @Override
    public String toString() {
        // Every instance turns into "" when converted to a string.
        return "";
    }
}
