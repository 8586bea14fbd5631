/*
 * Describes one price band, from floor inclusive to ceiling exclusive, and the tick size for
 * moving a price up or down inside it. All three values are rounded to the given scale when built
 * from numbers or from a JSON object.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.number.NumberUtilities;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceStep {

    protected BigDecimal ceiling;
    protected BigDecimal floor;
    protected BigDecimal step;

    /**
     * Left empty for the parcel reader, which sets the fields directly.
     */
    protected PriceStep() {

    }

    public static PriceStep create(double floor, double ceiling, double step, int scale){
        return new PriceStep(floor, ceiling, step, scale);
    }

    /**
     * Reads the keys "min", "max" and "pse" as floor, ceiling and step; getDouble throws
     * JSONException when a key is missing.
     */
    public static PriceStep createFromJSON(JSONObject json, int scale) throws JSONException {
        double floor = json.getDouble("min");
        double ceiling = json.getDouble("max");
        double step = json.getDouble("pse");
        return new PriceStep(floor, ceiling, step, scale);
    }

    /**
     * With floor 10 and ceiling 20, the value 10 is inside the band and 20 is not.
     */
    public boolean contains(BigDecimal value) {
        return NumberUtilities.isGreaterOrEqual(value, this.floor) && NumberUtilities.isLess(value, this.ceiling);
    }

    public BigDecimal getNextStep(BigDecimal currentPrice) {
        return currentPrice.add(step);
    }

    public BigDecimal getPreviousStep(BigDecimal currentPrice) {
        return currentPrice.subtract(step);
    }

    protected PriceStep(double floor, double ceiling, double step, int scale) {
        this.step = NumberUtilities.roundToScale(step, scale);
        this.floor = NumberUtilities.roundToScale(floor, scale);
        this.ceiling = NumberUtilities.roundToScale(ceiling, scale);

    }
}
