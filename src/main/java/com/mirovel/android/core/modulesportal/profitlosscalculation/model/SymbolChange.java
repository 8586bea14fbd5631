/*
 * Holds one symbol's percentage changes over four periods, read from JSON, and turns them into
 * absolute prices against a base price. After createFromJSON, setBasePrice must be called, since
 * the four change values stay 0 until it runs. Getters pick a percentage or value by ChangeType.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.DateUtils;

import app.settings.SymbolStore;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolChange {
    private String time;
    private double dailyPercent;
    private double weeklyPercent;
    private double monthlyPercent;
    private double yearlyPercent;
    private double basePrice;

    private double dailyValue;
    private double weeklyValue;
    private double monthlyValue;
    private double yearlyValue;

    private Symbol symbol;

    private SymbolChange() {

    }

    /**
     * Scales the base price by a signed percentage: base 200 and 5 gives 200 + 0.05 * 200 = 210,
     * and -10 gives 180.
     */
    private double applyPercentage(double percentage) {
        return basePrice + (percentage / 100d) * basePrice;
    }

    /**
     * Throws JSONException if any of the read keys is missing or not convertible; the symbol comes
     * from the store by the string under "c".
     */
    public static SymbolChange createFromJSON(JSONObject jsonObject, SymbolStore symbolStore) throws JSONException {
        SymbolChange symbolChange = new SymbolChange();
        symbolChange.symbol = symbolStore.getSymbol(jsonObject.getString("c"));

        symbolChange.dailyPercent = jsonObject.getDouble("dailyChangePercentage");
        symbolChange.weeklyPercent = jsonObject.getDouble("weeklyChangePercentage");
        symbolChange.monthlyPercent = jsonObject.getDouble("monthlyChangePercentage");
        symbolChange.yearlyPercent = jsonObject.getDouble("yearlyChangePercentage2");
        symbolChange.time = jsonObject.getString("time");

        return symbolChange;
    }

    /**
     * Recomputes all four values from the stored percentages on each call, so a new base price
     * replaces earlier results.
     */
    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;

        this.dailyValue = applyPercentage(dailyPercent);
        this.weeklyValue = applyPercentage(weeklyPercent);
        this.monthlyValue = applyPercentage(monthlyPercent);
        this.yearlyValue = applyPercentage(yearlyPercent);
    }

    public double getPercentage(ChangeType changeType) {
        switch (changeType) {
            case DAILY:
                return dailyPercent;
            case WEEKLY:
                return weeklyPercent;
            case MONTHLY:
                return monthlyPercent;
            case YEARLY:
                return yearlyPercent;
        }

        // Reached only when changeType matches none of the four cases; a null changeType throws at
        // the switch before this.
        return 0;
    }

    public double getChangeValue(ChangeType changeType) {
        switch (changeType) {
            case DAILY:
                return dailyValue;
            case WEEKLY:
                return weeklyValue;
            case MONTHLY:
                return monthlyValue;
            case YEARLY:
                return yearlyValue;
        }

        return 0;
    }

    /**
     * Falls back to the raw time string when parsing it as HHmmss throws ParseException.
     */
    public String getFormattedTime() {
        String formattedTime = time;

        try {
            formattedTime = DateUtils.parseDate(time, "HHmmss").format("hh:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedTime;
    }

    public Symbol getSymbol() {
        return symbol;
    }
}
