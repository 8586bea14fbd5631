/*
 * Keeps TradeStock entries in a SymbolCollection, with TradeStock.EMPTY passed to the base, and
 * saves them as a JSON array under "l". fromJSON appends parsed entries without clearing those
 * already held.
 */
package com.mirovel.android.core.configuration.model;

import app.symbols2.SymbolCollection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeStockList extends SymbolCollection<TradeStock> {
    protected TradeStockList() {
        super(TradeStock.EMPTY);
    }

    public static TradeStockList create() {
        return new TradeStockList();
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // getJSONArray throws JSONException when "l" is missing or not an array, and getJSONObject
        // fails the same way on a non-object element.
        JSONArray array = json.getJSONArray("l");
        for (int i = 0; i < array.length(); i++) {
            append(TradeStock.createFromJSON(array.getJSONObject(i)));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        for (int i = 0; i < getSymbols().size(); i++) {
            array.put(getSymbols().get(i).toJSON());
        }
        json.put("l", array);
        return json;
    }
}
