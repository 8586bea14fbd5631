/*
 * Holds an ordered list of ColumnSet layouts read from a JSON array. Each element is an object
 * parsed by ColumnSet.parse. getByMarketId scans the layouts in order and returns the first one
 * that lists the market, or ColumnSet.defaultInstance when none does. toJSON writes each set back
 * in the same order.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class ColumnSetList extends JsonArrayStorable {

    private List<ColumnSet> columnSets = new DefaultArrayList<>(ColumnSet.defaultInstance);

    static {
        create();
    }

    private ColumnSetList() {

    }

    public static ColumnSetList create() {
        return new ColumnSetList();
    }

    public static ColumnSetList fromArray(JSONArray json) throws JSONException {
        ColumnSetList cSetList = new ColumnSetList();
        cSetList.fromJSONArray(json);
        return cSetList;

    }

    public ColumnSet getColumnSet(int index) {
        return columnSets.get(index);
    }

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.getJSONObject(i);
            ColumnSet columnSet = ColumnSet.parse(jsonObject);
            columnSets.add(columnSet);
        }
    }

    /**
     * The first match wins when several sets list the same id. For example, with sets A{"00"} and
     * B{"00","01"}, id "00" returns A and id "01" returns B.
     */
    public ColumnSet getByMarketId(String marketId) {

        for (int i = 0; i < size(); i++) {
            ColumnSet columnSet = getColumnSet(i);
            if (columnSet.containsMarket(marketId)) {
                return getColumnSet(i);
            }
        }
        return ColumnSet.defaultInstance;
    }

    public int size() {
        return columnSets.size();
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray js = new JSONArray();
        for (int i = 0; i < columnSets.size(); i++) {
            js.put(columnSets.get(i).toJSON());
        }
        return js;
    }

}
