/*
 * Stores a line or candlestick sample as a double array whose slots getValueIndex maps: slot 0
 * holds the plotted value, then open, high, low and close sit in slots 1 to 4. The named getters
 * and the enum-based getValue all read through that mapping.
 */
package com.mirovel.android.core.view.stockchart.points;

public class LinePoint extends AbstractPoint {

    public static enum LinePointValue {
        VALUE, HIGH, LOW, OPEN, CLOSE;
    }

    /**
     * Maps each enum constant to its array slot; every constant has a case, so none of them
     * reaches the trailing -1.
     */
    public static int getValueIndex(final LinePointValue linePointValue) {
        switch (linePointValue) {
            case VALUE:
                return 0;
            case LOW:
                return 3;
            case HIGH:
                return 2;
            case OPEN:
                return 1;
            case CLOSE:
                return 4;
        }
        return -1;
    }

    public LinePoint() {
        super(5);
    }

    public LinePoint(double value) {
        super(new double[] { value });
    }

    public LinePoint(double open, double high, double low, double close) {
        // Close is written twice, into slot 0 as the plotted value and into slot 4, so getValue
        // and getClose both return it; e.g. (10, 12, 9, 11) stores {11, 10, 12, 9, 11}.
        super(new double[] { close, open, high, low, close });
    }

    public double getValue() {
        return super.getValueAt(0);
    }

    public LinePoint setValue(double value) {
        super.setValueAt(0, value);
        return this;
    }

    public double getHigh() {
        return getValueAt(getValueIndex(LinePointValue.HIGH));
    }

    public double getLow() {
        return getValueAt(getValueIndex(LinePointValue.LOW));
    }

    public double getOpen() {
        return getValueAt(getValueIndex(LinePointValue.OPEN));
    }

    public double getClose() {
        return getValueAt(getValueIndex(LinePointValue.CLOSE));
    }

    public double getValue(final LinePointValue linePointValue) {
        switch (linePointValue) {
            case VALUE:
                return getValue();
            case LOW:
                return getLow();
            case HIGH:
                return getHigh();
            case OPEN:
                return getOpen();
            case CLOSE:
                return getClose();
        }
        return Double.NaN;
    }

    /**
     * Reports the plotted value as both max and min, so high and low play no part in the range.
     */
    @Override public double[] getMaxMin() {
        return new double[] { getValue(), getValue() };
    }

    public LinePoint setValues(double value, double open, double high, double low) {
        // Passes four values in slot order value, open, high, low; no close value is supplied.
        super.setValues(new double[] { value, open, high, low });
        return this;
    }

}
