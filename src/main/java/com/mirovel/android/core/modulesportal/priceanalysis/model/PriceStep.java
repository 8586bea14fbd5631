/*
 * Holds one price level with its total, bid and ask amounts, parsed from the JSON keys "p", "as",
 * "bas" and "aas".
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import org.json.JSONObject;

/**
 * <p>
 * Akıllı maliyet verisinde fiyat adımını tutan class.
 * </p>
 */

public class PriceStep {

    protected double price;

    protected int askAmountSum;
    protected int bidAmountSum;
    protected int amountSum;

    protected PriceStep() {

    }

    public static PriceStep createFromJSON(JSONObject jsonObject) {
        PriceStep priceStep = new PriceStep();
        // All fields are optional: a missing price becomes NaN and a missing sum becomes 0.
        priceStep.price = jsonObject.optDouble("p");
        priceStep.amountSum = jsonObject.optInt("as");
        priceStep.bidAmountSum = jsonObject.optInt("bas");
        priceStep.askAmountSum = jsonObject.optInt("aas");
        return priceStep;
    }

    public int getAmountSum() {
        return amountSum;
    }

    public int getAskAmountSum() {
        return askAmountSum;
    }

    public int getBidAmountSum() {
        return bidAmountSum;
    }

    public double getPrice() {
        return price;
    }
}
