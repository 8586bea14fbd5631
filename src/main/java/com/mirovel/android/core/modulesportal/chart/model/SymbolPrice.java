/*
 * Price of one symbol at one bar, read from the "c" field of that symbol's record or set to 0 when
 * the bar has none.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.configuration.model.Symbol;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolPrice {

    static {
        // Touching INSTANCE here makes IndexSingleton initialize whenever SymbolPrice does.
        IndexSingleton index = IndexSingleton.INSTANCE;
    }


    private Symbol symbol;
    private Double price;

    public SymbolPrice(Symbol symbol, Double price) {
        this.symbol = symbol;
        this.price = price;
    }

    public static SymbolPrice zero(Symbol symbol){
        return new SymbolPrice(symbol,0d);
    }

    /**
     * Throws JSONException if "c" is missing or not numeric.
     */
    public static SymbolPrice fromJson(Symbol symbol,JSONObject data) throws JSONException {
        return new SymbolPrice(symbol,data.getDouble("c"));
    }

    public Double getPrice() {
        return price;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    @Override
    public String toString() {
        return "";
    }
}
