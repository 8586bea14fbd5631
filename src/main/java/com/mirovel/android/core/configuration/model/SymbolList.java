/*
 * Holds an ordered list of Symbol entries parsed from a JSON array. Callers read entries by index
 * through getSymbol and size, and toJSON writes them back in the same order.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class SymbolList extends JsonArrayStorable {

    private List<Symbol> symbols = new ArrayList<>();

    private SymbolList() {

    }

    public static SymbolList create(JSONArray jsonArray) throws JSONException {
        SymbolList ms = new SymbolList();
        ms.fromJSONArray(jsonArray);
        return ms;
    }

    public Symbol getSymbol(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size()-1.
        return symbols.get(index);
    }

    public int size() {
        return symbols.size();
    }

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonSymbol = json.getJSONObject(i);
            Symbol symbol = Symbol.createFromJSON(jsonSymbol);
            symbols.add(symbol);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < symbols.size(); i++) {
            array.put(symbols.get(i).toJSON());
        }
        return array;
    }


    @Override
    public String toString() {
        return "";
    }

}
