/*
 * Holds an ordered list of symbol code strings that round-trips through a JSON array, and turns
 * each code into a Symbol through the SymbolStore's ISIN lookup.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import app.settings.SymbolStore;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RecentSymbolCodes extends JsonArrayStorable {

    /**
     * Kept in the order read from JSON, and duplicates stay as they are.
     */
    private List<String> codes;

    private RecentSymbolCodes() {
        codes = new ArrayList<>();
    }

    public static RecentSymbolCodes create() {
        return new RecentSymbolCodes();
    }

    public Symbol resolve(SymbolStore symbols, String code) {
        return symbols.getSymbolByIsin(code);
    }

    /**
     * Returns the live list itself, so changes made by callers show up in the next toJSON.
     */
    public List<String> getCodes() {
        return this.codes;
    }

    @Override
    public void fromJSONArray(JSONArray jsonArray) throws JSONException {
        // Clears the list first, so loading replaces the current codes rather than appending to
        // them.
        this.codes.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            this.codes.add(jsonArray.getString(i));
        }
    }

    @Override
    public JSONArray toJSON() {
        JSONArray array = new JSONArray();
        for (String s : this.codes) {
            array.put(s);
        }
        return array;
    }
}
