/*
 * Stores a list of Symbol objects as a JSON array with one object per symbol in list order, and
 * rebuilds the list from such an array.
 */
package com.mirovel.android.bigpara.model.tools.profitlosscalculation;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolListStorage extends JsonArrayStorable {
    private List<Symbol> symbols;

    private SymbolListStorage() {
        this.symbols = new ArrayList<>();
    }

    public static SymbolListStorage create() {
        return new SymbolListStorage();
    }

    public List<Symbol> getSymbols() {
        return this.symbols;
    }

    public boolean isEmpty() {
        return this.symbols.size() == 0;
    }

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {
        // Clearing first makes loading replace rather than append. If an element fails to parse,
        // the list keeps only the symbols read before it.
        this.symbols.clear();
        for (int i = 0; i < json.length(); ++i) {
            JSONObject setupJSON = json.getJSONObject(i);
            this.symbols.add(Symbol.createFromJSON(setupJSON));
        }
    }

    /**
     * Keeps the caller's list object, whereas replaceSymbols copies into the current one.
     */
    public void setSymbols(List<Symbol> symbols) {
        this.symbols = symbols;
    }

    public void replaceSymbols(List<? extends Symbol> symbols) {
        this.symbols.clear();
        this.symbols.addAll(symbols);
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray json = new JSONArray();
        for (Symbol symbol : symbols) {
            json.put(symbol.toJSON());
        }
        return json;
    }
}
