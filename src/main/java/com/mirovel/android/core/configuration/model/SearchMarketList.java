/*
 * Holds an ordered list of SearchMarket entries parsed from a JSON array. toJSON writes them back
 * in the same order, and getSearchMarkets hands out a copy of the list.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class SearchMarketList extends JsonArrayStorable {

    /**
     * Filled only by fromJSONArray, which appends to it.
     */
    private List<SearchMarket> searchMarkets = new ArrayList<>();

    /**
     * Protected, so instances come from create or from subclasses.
     */
    protected SearchMarketList() {

    }

    public static SearchMarketList create(JSONArray jsonArray) throws JSONException {
        SearchMarketList ms = new SearchMarketList();
        ms.fromJSONArray(jsonArray);
        return ms;
    }

    /**
     * Returns a new list on each call. Adding or removing entries in it leaves this object's list
     * unchanged, but the SearchMarket elements are shared.
     */
    public List<SearchMarket> getSearchMarkets() {
        return new ArrayList<>(searchMarkets);
    }

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonMarket = json.getJSONObject(i);
            SearchMarket searchMarket = SearchMarket.createFromJSON(jsonMarket);
            searchMarkets.add(searchMarket);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < searchMarkets.size(); i++) {
            array.put(searchMarkets.get(i).toJSON());
        }
        return array;
    }

    @Override
    public String toString() {
        return "";
    }

}
