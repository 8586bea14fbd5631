/*
 * Pairs a price value with a display string and a number of decimal digits. An instance is built
 * either from a double with a fixed digit count or by parsing text through FNumber. Equality
 * depends only on the numeric value.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.number.FNumber;

/**
 * TradePrice is a helper class to work with trading price.
 */
public class TradePrice {

    /**
     * Holds the value 0.0 with zero digits; its display string comes from FNumber like any other
     * instance.
     */
    public static final TradePrice EMPTY = TradePrice.create(0.0, 0);

    protected double value;
    protected String display;
    protected int digitCount;

    protected TradePrice() {

        value = 0;
        digitCount = 0;
        display = "";
    }

    public static TradePrice create(double value, int digitCount) {
        return new TradePrice(value, digitCount);
    }

    public static TradePrice create(String price, int digitCount) {
        return new TradePrice(price, digitCount);
    }

    public static TradePrice create(String price) {
        return new TradePrice(price);
    }

    public static TradePrice create(String price, FNumber.FormatLocale formatLocale) {
        return new TradePrice(price, formatLocale);
    }

    /**
     * Null or empty text leaves value 0, an empty display and 0 digits. Otherwise digitCount is
     * whatever FNumber reports as the parsed number's fraction digits.
     */
    protected TradePrice(String price) {
        this();

        if (price != null && price.length() > 0) {
            FNumber fNumber = FNumber.parse(price);
            this.value = fNumber.getValue();
            this.display = fNumber.toString();
            this.digitCount = fNumber.getMaxFractionDigits();
        }
    }

    /**
     * Does not chain to this() but sets all three fields itself; the display string is formatted
     * with exactly digitCount decimals.
     */
    protected TradePrice(double value, int digitCount) {

        this.value = value;
        this.digitCount = digitCount;

        FNumber fNumber = FNumber.of(value);
        fNumber.setDecimals(digitCount);

        this.display = fNumber.toString();
    }

    /**
     * Unlike the single-argument form, the digit count comes from the caller. value is read after
     * setDecimals, so it holds whatever number FNumber keeps after that call.
     */
    protected TradePrice(String price, int digitCount) {
        this();

        if (price != null && price.length() > 0) {
            FNumber fNumber = FNumber.parse(price);
            fNumber.setDecimals(digitCount);

            this.value = fNumber.getValue();
            this.display = fNumber.toString();
            this.digitCount = digitCount;
        }
    }

    /**
     * Same as the single-string form, except that parsing follows the given locale.
     */
    protected TradePrice(String price, FNumber.FormatLocale formatLocale) {
        this();

        if (price != null && price.length() > 0) {
            FNumber fNumber = FNumber.parse(price, formatLocale);
            this.value = fNumber.getValue();
            this.display = fNumber.toString();
            this.digitCount = fNumber.getMaxFractionDigits();
        }
    }


    @Override
    public boolean equals(Object object) {

        // Only value is compared, using ==, so 1.5 shown with two digits equals 1.5 shown with
        // three. Any other type falls back to identity and so is not equal.
        if (object instanceof TradePrice) {
            return this.value == ((TradePrice) object).value;
        }

        return super.equals(object);
    }

    public int getDigitCount() {
        return digitCount;
    }

    public String getDisplay() {
        return display;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "TradePrice{" +
                "value=" + value +
                ", display='" + display + '\'' +
                ", digitCount=" + digitCount +
                '}';
    }
}
