/*
 * Holds a symbol, a date and a value taken from a JSON object, with -1 marking a date or value
 * that was absent.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation2.model;

import com.mirovel.android.core.configuration.model.Symbol;

import org.json.JSONObject;

public class ProfitLoss2Entity {
    protected long date = -1;
    protected double value = -1;

    protected Symbol symbol;

    public static ProfitLoss2Entity createFromJSON(Symbol symbol, JSONObject jsonObject) {
        ProfitLoss2Entity profitLossEntity = new ProfitLoss2Entity();
        profitLossEntity.symbol = symbol;
        // optLong and optDouble return -1 when "d" or "c" is missing or not numeric, so no
        // JSONException is thrown.
        profitLossEntity.date = jsonObject.optLong("d", -1);
        profitLossEntity.value = jsonObject.optDouble("c", -1);

        return profitLossEntity;
    }

    public long getDate() {
        return date;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public double getValue() {
        return value;
    }
}
