/*
 * Describes one security in a smart signal result: its resolved Symbol, exchange, market, group
 * and value, plus its signals keyed by name and its counts of buy and sell signals. createFromJSON
 * builds it from a result object and returns null when the SymbolStore cannot resolve the security
 * name.
 */
package com.mirovel.android.core.modulesportal.teltezo.model;

import com.mirovel.android.core.configuration.model.Symbol;

import app.settings.SymbolStore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartSignalSecurity {

    /**
     * These defaults are what the no-argument constructor leaves. The parcel reader uses that
     * constructor and then overwrites every field.
     */
    protected Symbol symbol = Symbol.EMPTY;

    protected String exchange = "";

    protected String market = "";

    protected String group = "";

    protected double value = 0;

    /**
     * This can be null after a parcel round trip if a null map was written.
     */
    protected Map<String, SmartSignal> smartSignalMap = new HashMap<>();

    protected int buySignalSum = 0;

    protected int sellSignalSum = 0;

    protected SmartSignalSecurity() {
    }

    protected SmartSignalSecurity(Symbol symbol, String exchange, String market, String group, double value, Map<String
            , SmartSignal> smartSignalMap, int buySignalSum, int sellSignalSum) {
        this.symbol = symbol;
        this.exchange = exchange;
        this.market = market;
        this.group = group;
        this.value = value;
        this.smartSignalMap = smartSignalMap;
        this.buySignalSum = buySignalSum;
        this.sellSignalSum = sellSignalSum;
    }

    public static SmartSignalSecurity create(Symbol symbol, String exchange, String market, String group, double value, Map<String, SmartSignal> smartSignalMap, int buySignalSum, int sellSignalSum) {
        return new SmartSignalSecurity(symbol, exchange, market, group, value, smartSignalMap, buySignalSum, sellSignalSum);
    }

    /**
     * The security fields and value are read with getX, so a missing key throws JSONException.
     * Cells that are not JSON objects are skipped.
     */
    public static SmartSignalSecurity createFromJSON(JSONObject json, SymbolStore symbolStore) throws JSONException {
        JSONObject security = json.getJSONObject("security");
        String symbol = security.getString("name");
        String exchange = security.getString("exchange");
        String market = security.getString("market");
        String group = security.getString("group");
        double value = json.getDouble("value");

        final Map<String, SmartSignal> smartSignalMap = new LinkedHashMap<>();

        int buySignalSum = 0;
        int sellSignalSum = 0;

        JSONArray cells = json.getJSONArray("cells");
        for (int c = 0; c < cells.length(); c++) {
            if (cells.optJSONObject(c) == null) {
                continue;
            }
            SmartSignal smartSignal = SmartSignal.createFromJSON(cells.getJSONObject(c));
            // BOTH signals count toward neither sum.
            if (SmartSignalType.BUY.equals(smartSignal.getType())) {
                buySignalSum++;
            } else if (SmartSignalType.SELL.equals(smartSignal.getType())) {
                sellSignalSum++;
            }
            // The map is keyed by signal name, so a later cell with the same name replaces the
            // earlier entry while both stay counted. Cells A BUY then A SELL leave one entry A
            // (SELL), with buySignalSum 1 and sellSignalSum 1. LinkedHashMap keeps the cell order.
            smartSignalMap.put(smartSignal.getName(), smartSignal);
        }

        // The symbol is looked up only after all cells are parsed, so a malformed cell throws even
        // when the symbol would have been empty.
        Symbol symbolObj = symbolStore.getSymbol(symbol);
        if (Symbol.isEmpty(symbolObj)) {
            return null;
        }
        return new SmartSignalSecurity(symbolObj, exchange, market, group, value, smartSignalMap, buySignalSum, sellSignalSum);
    }

    public int getBuySignalSum() {
        return buySignalSum;
    }

    public String getExchange() {
        return exchange;
    }

    public String getGroup() {
        return group;
    }

    public String getMarket() {
        return market;
    }

    public int getSellSignalSum() {
        return sellSignalSum;
    }

    public Map<String, SmartSignal> getSmartSignalMap() {
        return smartSignalMap;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public double getValue() {
        return value;
    }
}
