/*
 * Builds a price-level breakdown from JSON: a list of PriceStep entries plus bid, ask and total
 * volumes, amounts, weighted average prices and a bid/ask ratio. createFromJson parses every step,
 * records the largest step amount, then reads the scalar fields. PriceAnalysis$$Parcelable reads
 * and writes these same protected fields directly to carry instances through a Parcel.
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Akıllı maliyet verisini tutan model.
 * </p>
 */

public class PriceAnalysis {

    protected PriceStep[] prices;

    protected int totalAmount;
    protected int bidVolume;
    protected int askVolume;

    protected double weightedAveragePrice;
    protected double weightedAverageBidPrice;
    protected double weightedAverageAskPrice;

    /**
     * Largest amountSum among the steps. It is 0 when there are no steps or when all of them are
     * at most 0.
     */
    protected int priceStepMaxAmount;

    protected int totalBidAmount;
    protected int totalAskAmount;
    protected double bidAskRatio;

    protected PriceAnalysis() {

    }

    public static PriceAnalysis createFromJson(JSONObject jsonObject) throws JSONException {

        PriceAnalysis Price = new PriceAnalysis();

        // "pr" is required: getJSONArray throws JSONException if it is absent, while every field
        // read below is optional.
        JSONArray priceList = jsonObject.getJSONArray("pr");
        Price.prices = new PriceStep[priceList.length()];
        Price.priceStepMaxAmount = 0;
        // Example: amount sums of 40, 120 and 75 leave priceStepMaxAmount at 120.
        for (int i = 0; i < priceList.length(); i++) {
            PriceStep priceStep = PriceStep.createFromJSON(priceList.getJSONObject(i));
            Price.prices[i] = priceStep;
            if (priceStep.getAmountSum() > Price.priceStepMaxAmount)
                Price.priceStepMaxAmount = priceStep.getAmountSum();
        }

        // For a missing field, optInt gives 0 and optDouble gives NaN, so absent data shows as
        // zero volumes and NaN prices rather than an error.
        Price.bidVolume = jsonObject.optInt("bv");
        Price.askVolume = jsonObject.optInt("av");

        Price.weightedAveragePrice = jsonObject.optDouble("ap");
        Price.weightedAverageBidPrice = jsonObject.optDouble("abp");
        Price.weightedAverageAskPrice = jsonObject.optDouble("aap");

        Price.totalAmount = jsonObject.optInt("ta");
        Price.totalBidAmount = jsonObject.optInt("tba");
        Price.totalAskAmount = jsonObject.optInt("taa");
        Price.bidAskRatio = jsonObject.optDouble("bar");
        return Price;
    }

    public int getAskVolume() {
        return askVolume;
    }

    public double getBidAskRatio() {
        return bidAskRatio;
    }

    public int getBidVolume() {
        return bidVolume;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for any index outside 0 to getPriceStepCount() - 1.
     */
    public PriceStep getPriceStepAt(int index) {
        return prices[index];
    }

    public int getPriceStepCount() {
        return prices.length;
    }

    public int getPriceStepMaxAmount() {
        return priceStepMaxAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalAskAmount() {
        return totalAskAmount;
    }

    public int getTotalBidAmount() {
        return totalBidAmount;
    }

    public double getWeightedAverageAskPrice() {
        return weightedAverageAskPrice;
    }

    public double getWeightedAverageBidPrice() {
        return weightedAverageBidPrice;
    }

    public double getWeightedAveragePrice() {
        return weightedAveragePrice;
    }

    @Override
    public String toString() {
        return "";
    }
}
