/*
 * Parses one price sample from JSON into an object holding the millisecond timestamp, a date
 * converted from that timestamp, and a price read from key "c" that defaults to 0.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceTick {

    private long timestampMillis;
    private FDate date;
    private double price;

    /**
     * Private, so fromJSON is the only way to get an instance.
     */
    private PriceTick() {

    }

    public static PriceTick fromJSON(JSONObject json) throws JSONException {
        PriceTick self = new PriceTick();
        // Key "d" is required: getLong throws JSONException when it is missing or not numeric,
        // while the price below falls back to 0.
        self.timestampMillis = json.getLong("d");
        self.date = DateUtils.toDate(self.timestampMillis);

        int a = json.optInt("a", 0);
        double price = json.optDouble("c", 0);
        double high = json.optDouble("h", 0);
        double open = json.optDouble("o", 0);
        double volume = json.optDouble("v", 0);
        self.price = price;

        return self;
    }

    public double getPrice() {
        return price;
    }

    public FDate getDate() {
        return date;
    }

}
