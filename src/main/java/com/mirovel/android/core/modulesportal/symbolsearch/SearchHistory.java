/*
 * Keeps an ordered list of symbol codes and stores it as a JSON array through JsonArrayStorable.
 * Instances come from create, are filled by fromJSONArray, and are pruned against a SymbolStore by
 * updateSymbolStore.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import app.settings.SymbolStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistory extends JsonArrayStorable {
    private List<String> items = new ArrayList<>();

    private SearchHistory() {
        super();
    }

    public static SearchHistory create() {
        return new SearchHistory();
    }

    public Symbol findSymbol(SymbolStore symbolStore, String formattedHistoryCode) {
        return symbolStore.getSymbolByIsin(formattedHistoryCode);
    }

    /**
     * Returns the live list, so changes that callers make to it are what toJSON writes.
     */
    public List<String> getItems() {
        return items;
    }

    // a new symbol list is loaded: drop the history codes it no longer knows
    public void updateSymbolStore(SymbolStore symbolStore) {
        // An empty symbol list leaves the history untouched.
        if (symbolStore.isSymbolListEmpty()) {
            return;
        }
        // Walks backwards so that removing index i does not shift the entries still waiting to be
        // checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (Symbol.isEmpty(findSymbol(symbolStore, items.get(i)))) {
                items.remove(i);
            }
        }
    }

    @Override
    public void fromJSONArray(JSONArray array) throws JSONException {
        // Cleared first, so loading replaces the list instead of appending to it.
        items.clear();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getString(i));
        }
    }

    @Override
    public JSONArray toJSON() {
        JSONArray array = new JSONArray();
        for (String s : items) {
            array.put(s);
        }
        return array;
    }
}
