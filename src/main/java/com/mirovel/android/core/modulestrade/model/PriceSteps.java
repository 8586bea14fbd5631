/*
 * Holds an instrument's price data and builds from it an ordered list of tradable prices between a
 * floor and a ceiling. updateFromJSON reads the values and picks a source for the step ranges: an
 * explicit array, a packed string, or one range derived from the floor and ceiling or from a
 * single price. It then calls generatePriceList, which walks from the floor to the ceiling one
 * step at a time. Each step lookup uses the first PriceStep whose contains accepts the price.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.number.NumberUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PriceSteps defines the price step structure.
 *
 * @see PriceStep
 */
public class PriceSteps {

    protected double buyPrice;       // alis fiyati
    protected double ceilPrice;      // tavan fiyat
    protected double dailyPercentage; // gunluk yuzdelik kazanc kaybi
    protected int digitCount;       // ondalik hane sayisi
    protected double floorPrice;     // taban fiyat
    protected double lastPrice;      // son fiyat
    protected double middlePrice;    // orta fiyat,
    protected double minPriceStep;   // min fiyat adim
    protected double sellPrice;      // satis fiyati
    protected String priceStepsString = "";

    /**
     * Starts empty, so a freshly created object has no steps and an empty price list.
     */
    protected List<PriceStep> priceStepList = new ArrayList<>();
    protected List<TradePrice> tradePriceList = new ArrayList<>();
    protected List<TradePrice> tradePricePartialList; // not used now

    protected PriceSteps() {
    }

    public static PriceSteps create() {
        return new PriceSteps();
    }

    public static PriceSteps createFromJSON(JSONObject priceStepsJSON) throws JSONException {
        PriceSteps priceSteps = new PriceSteps();
        priceSteps.updateFromJSON(priceStepsJSON);
        return priceSteps;
    }

    /**
     * Rebuilds tradePriceList from scratch, and with no steps it stays empty. Floor and ceiling
     * are first rounded to digitCount decimals, and the rounded floor is always the first entry.
     */
    protected void generatePriceList() {
        tradePriceList = new ArrayList<>();
        if (priceStepList.size() > 0) {
            BigDecimal floorPrice = NumberUtilities.roundToScale(this.floorPrice, digitCount);
            BigDecimal ceilPrice = NumberUtilities.roundToScale(this.ceilPrice, digitCount);

            tradePriceList.add(TradePrice.create(floorPrice.doubleValue(), digitCount));

            // The loop ends once the current price is no longer below the ceiling, so the last
            // entry is the first step that reaches it. If each step adds 0.01, a floor of 1.00 and
            // a ceiling of 1.03 give 1.00, 1.01, 1.02, 1.03.
            while (floorPrice.doubleValue() < ceilPrice.doubleValue()) {

                floorPrice = getNextStep(floorPrice);
                // When no step covers the price, the list ends early and keeps what was already
                // added, instead of looping on a null price.
                if (floorPrice == null) {
                    return;
                }

                tradePriceList.add(TradePrice.create(floorPrice.doubleValue(), digitCount));
            }
        }
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getCeilPrice() {
        return ceilPrice;
    }

    public double getDailyPercentage() {
        return dailyPercentage;
    }

    public int getDigitCount() {
        return digitCount;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public double getMinPriceStep() {
        return minPriceStep;
    }

    /**
     * The first step in list order that contains the price decides the result. The result is null
     * when no step does, which generatePriceList treats as the end.
     */
    protected BigDecimal getNextStep(BigDecimal price) {
        for (PriceStep priceStep : priceStepList) {
            if (priceStep.contains(price)) {
                return priceStep.getNextStep(price);
            }
        }

        return null;
    }

    protected BigDecimal getPreviousStep(BigDecimal price) {
        for (PriceStep priceStep : priceStepList) {
            if (priceStep.contains(price)) {
                return priceStep.getPreviousStep(price);
            }
        }

        return null;
    }

    public List<PriceStep> getPriceStepList() {
        return priceStepList;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public List<TradePrice> getTradePriceList() {
        return tradePriceList;
    }

    public void updateFromJSON(JSONObject priceStepsJSON) throws JSONException {

        // digitCount is read first because every PriceStep built below uses it. When keys are
        // missing, the defaults are 3 digits and a 0.01 minimum step.
        this.digitCount = NumberUtilities.toInt(priceStepsJSON.optString("dco", "3"));
        this.lastPrice = NumberUtilities.toDouble(priceStepsJSON.optString("las", ""));
        this.dailyPercentage = NumberUtilities.toDouble(priceStepsJSON.optString("pdd", ""));
        this.buyPrice = NumberUtilities.toDouble(priceStepsJSON.optString("buy", ""));
        this.sellPrice = NumberUtilities.toDouble(priceStepsJSON.optString("sel", ""));
        this.floorPrice = NumberUtilities.toDouble(priceStepsJSON.optString("flo", ""));
        this.ceilPrice = NumberUtilities.toDouble(priceStepsJSON.optString("cei", ""));
        this.minPriceStep = NumberUtilities.toDouble(priceStepsJSON.optString("pse", "0.01"));
        this.priceStepsString = priceStepsJSON.optString("pls", "");

        priceStepList = new ArrayList<>();
        // Priority order: the "pla" array wins over the packed "pls" string, which wins over the
        // derived ranges. In the first two cases the floor and ceiling are kept as read from JSON.
        if (priceStepsJSON.has("pla")) {
            JSONArray precStepsArray = priceStepsJSON.getJSONArray("pla");
            for (int i = 0; i < precStepsArray.length(); i++) {
                priceStepList.add(PriceStep.createFromJSON(precStepsArray.getJSONObject(i), digitCount));
            }
        } else {

            if (this.priceStepsString != null && this.priceStepsString.length() > 0) {
                // Rows are separated by ':' and fields by '|'. A row without exactly three fields
                // is skipped silently, so "1|2|0.01:bad" yields one step.
                String[] rows = priceStepsString.split(":");
                for (int i = 0; i < rows.length; i++) {
                    String[] priceStepRows = rows[i].split("\\|");
                    if (priceStepRows.length == 3) {
                        priceStepList.add(PriceStep.create(
                                NumberUtilities.toDouble(priceStepRows[0]),
                                NumberUtilities.toDouble(priceStepRows[1]),
                                NumberUtilities.toDouble(priceStepRows[2]),
                                this.digitCount));
                    }
                }
            } else if (minPriceStep > 0.0 && floorPrice > 0 && ceilPrice > 0 && floorPrice < ceilPrice) {
                // Used only when both bounds are positive and in order; it gives a single step
                // range covering them.
                priceStepList.add(PriceStep.create(floorPrice, ceilPrice, minPriceStep, digitCount));
            } else if (minPriceStep > 0 && lastPrice > 0) {
                // With no usable range, the floor and ceiling are placed 20 minimum steps on
                // either side of the last price, so a last price of 5.00 with a step of 0.01 gives
                // 4.80 to 5.20. The buy price and then the sell price are the fallbacks, in that
                // order.
                this.floorPrice = this.lastPrice - (minPriceStep * 20);
                this.ceilPrice = this.lastPrice + (minPriceStep * 20);
                priceStepList.add(PriceStep.create(this.floorPrice, this.ceilPrice, this.minPriceStep, this.digitCount));
            } else if (minPriceStep > 0 && buyPrice > 0) {
                this.floorPrice = this.buyPrice - (minPriceStep * 20);
                this.ceilPrice = this.buyPrice + (minPriceStep * 20);
                priceStepList.add(PriceStep.create(this.floorPrice, this.ceilPrice, this.minPriceStep, this.digitCount));
            } else if (minPriceStep > 0 && sellPrice > 0) {
                this.floorPrice = this.sellPrice - (minPriceStep * 20);
                this.ceilPrice = this.sellPrice + (minPriceStep * 20);
                priceStepList.add(PriceStep.create(this.floorPrice, this.ceilPrice, this.minPriceStep, this.digitCount));
            }
        }

        // Runs on every update so that tradePriceList matches the new steps. If no branch above
        // matched, priceStepList is empty and so is the price list.
        generatePriceList();
    }
}
