/*
 * Value object for one named signal with a direction and a numeric value, built either directly or
 * from a JSON cell.
 */
package com.mirovel.android.core.modulesportal.teltezo.model;

import org.json.JSONObject;

public class SmartSignal {

    protected SmartSignalType type = SmartSignalType.BOTH;

    protected double value = 0;

    protected String name = "";

    protected SmartSignal() {
    }

    protected SmartSignal(SmartSignalType type, double value, String name) {
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public static SmartSignal create(SmartSignalType type, double value, String name) {
        return new SmartSignal(type, value, name);
    }

    /**
     * optInt reads a missing key as 0, and buy is checked first: {"buy":1,"sell":1} gives BUY,
     * {"sell":2} gives SELL, and neither positive gives BOTH. A missing value falls back to 0 and
     * a missing name to the empty string.
     */
    public static SmartSignal createFromJSON(JSONObject json) {
        final int buy = json.optInt("buy");
        final int sell = json.optInt("sell");

        SmartSignalType type = SmartSignalType.BOTH;
        if (buy > 0) {
            type = SmartSignalType.BUY;
        } else if (sell > 0) {
            type = SmartSignalType.SELL;
        }

        double value = json.optDouble("value", 0);

        String name = json.optString("name", "");

        return new SmartSignal(type, value, name);
    }

    public String getName() {
        return name;
    }

    public SmartSignalType getType() {
        return type;
    }

    public double getValue() {
        return value;
    }
}
