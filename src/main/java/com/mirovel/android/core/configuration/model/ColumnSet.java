/*
 * Describes a column layout: the market ids it applies to and an ordered list of FieldDefinition
 * columns. parse reads both from the "market" and "columns" arrays of a JSON object. fromArray
 * reads only a bare array of columns and leaves the market list empty. toJSON writes both arrays
 * back. ColumnSetList calls containsMarket to choose the layout for a given market.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class ColumnSet extends JsonObjectStorable {

    /**
     * A shared empty set created when the class loads. ColumnSetList returns it as its fallback,
     * so a change made to it is seen by every caller that receives the fallback.
     */
    public static ColumnSet defaultInstance = ColumnSet.create();

    private List<String> marketNames = new DefaultArrayList<>("");
    private IndexedParcelableList<FieldDefinition> columns = new IndexedParcelableList<>(FieldDefinition.EMPTY);

    public static ColumnSet create() {
        return new ColumnSet();
    }

    public static ColumnSet fromArray(JSONArray json) throws JSONException {
        ColumnSet cs = new ColumnSet();
        cs.loadColumns(json);
        return cs;
    }

    public static ColumnSet parse(JSONObject json) throws JSONException {
        ColumnSet cs = new ColumnSet();
        cs.fromJSON(json);
        return cs;
    }

    /**
     * Clears the market names as well as the columns, so a set loaded this way matches no market
     * in containsMarket.
     */
    public void loadColumns(JSONArray json) throws JSONException {
        marketNames.clear();
        columns.clear();
        for (int i = 0; i < json.length(); i++) {
            columns.add(FieldDefinition.parse(json.getJSONObject(i)));
        }
    }

    public IndexedParcelableList<FieldDefinition> getDefinitions() {
        return columns;
    }

    /**
     * Exact string match against the entries read from "market", so "07" and "7" do not match each
     * other.
     */
    public boolean containsMarket(String marketId) {
        return marketNames.contains(marketId);
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        marketNames.clear();
        columns.clear();
        if (json.has("market")) {
            JSONArray jsonArray = json.getJSONArray("market");
            for (int i = 0; i < jsonArray.length(); i++) {
                marketNames.add(jsonArray.getString(i));
            }
        }
        if (json.has("columns")) {
            JSONArray jsonArray = json.getJSONArray("columns");
            for (int i = 0; i < jsonArray.length(); i++) {
                columns.add(FieldDefinition.parse(jsonArray.getJSONObject(i)));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray names = new JSONArray();
        JSONArray cols = new JSONArray();

        for (int i = 0; i < marketNames.size(); i++) {
            names.put(marketNames.get(i));
        }

        for (int i = 0; i < columns.size(); i++) {
            JSONObject fieldDefinition = columns.getAt(i).toJSON();
            cols.put(fieldDefinition);
        }

        jsonObject.put("market", names);
        jsonObject.put("columns", cols);

        return jsonObject;

    }


    @Override
    public String toString() {
        return "";
    }

}
