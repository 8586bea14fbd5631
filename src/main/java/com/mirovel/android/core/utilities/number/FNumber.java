/*
 * Holds a double, either given directly or parsed from text in Turkish or US notation, plus
 * per-instance formatting settings seeded from static defaults. Parsing normalizes the text to
 * Java's dot-decimal form, records how many fraction digits it had and uses that count as the
 * default precision; a given double gets 3 instead. Fluent setters adjust precision, grouping and
 * sign. Every formatting call builds a fresh DecimalFormat from the current settings and prints
 * "-" for an invalid value.
 */
package com.mirovel.android.core.utilities.number;

import com.mirovel.android.core.base.AppLogger;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FNumber {

    public enum FormatType {
        INTEGER, DOUBLE
    }

    public enum FormatLocale {
        TR(',', '.'), US('.', ',');

        /**
         * Each constant owns one symbols object built from Locale.US and then given its own
         * separators: TR uses a comma for decimals and a dot for grouping, US the reverse.
         */
        private DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);

        FormatLocale(char decimalSeperator, char groupingSeperator) {
            this.decimalFormatSymbols.setDecimalSeparator(decimalSeperator);
            this.decimalFormatSymbols.setGroupingSeparator(groupingSeperator);
        }

        public DecimalFormatSymbols getDecimalFormatSymbols() {
            return decimalFormatSymbols;
        }
    }

    public enum Format {
        DOUBLE_TR(FormatType.DOUBLE, FormatLocale.TR),
        DOUBLE_US(FormatType.DOUBLE, FormatLocale.US),
        INTEGER_TR(FormatType.INTEGER, FormatLocale.TR),
        INTEGER_US(FormatType.INTEGER, FormatLocale.US);

        private FormatType formatType;
        private FormatLocale formatLocale;
        private String decimalFormatPattern;
        private DecimalFormatSymbols decimalFormatSymbols;

        Format(FormatType type, FormatLocale locale) {
            this.formatType = type;
            this.formatLocale = locale;
            // Shares the locale's symbols object rather than copying it, so both Formats of one
            // locale use the same instance.
            this.decimalFormatSymbols = locale.getDecimalFormatSymbols();
            // The fraction limits in this pattern are overridden by createDecimalFormat, so only
            // its grouping part takes effect.
            this.decimalFormatPattern = "###,###.#";
        }
    }

    private static boolean defaultGrouping = true;
    private static boolean defaultFixedDigits = true;
    private static int defaultDecimals = 3;
    private static Format defaultFormat = Format.DOUBLE_TR;

    private RoundingMode roundingMode;
    private boolean fixedFractionDigits;
    private int maxFractionDigits;
    private int decimalPlaces;
    private boolean groupingUsed;
    private Format format;
    private double value;
    private boolean invalid;
    private boolean strictParsing = true;
    private boolean showSign;

    public static FNumber of(double value) {
        return new FNumber(null, value, null, true);
    }

    public static FNumber parse(String stringValue) {
        return new FNumber(stringValue, Double.NaN, null, true);
    }

    public static FNumber parse(String stringValue, FormatLocale formatLocale) {
        return new FNumber(stringValue, Double.NaN, formatLocale, true);
    }

    private FNumber(String stringValue, double doubleValue, FormatLocale formatLocale, boolean strictParsing) {
        this.strictParsing = strictParsing;

        // Null or empty text falls through to the double path; parse passes NaN there, so the
        // result is invalid with NaN and 3 decimals.
        if (stringValue != null && stringValue.length() > 0) {
            // if string specified parse number
            value = parseValue(stringValue, formatLocale);
        } else {
            // double specified
            if (!Double.isNaN(doubleValue)) {
                value = doubleValue;
                decimalPlaces = defaultDecimals;
            } else {
                // both are null
                invalid = true;
                value = Double.NaN;
                decimalPlaces = defaultDecimals;
            }
        }

        roundingMode = RoundingMode.HALF_EVEN;
        fixedFractionDigits = defaultFixedDigits;
        groupingUsed = defaultGrouping;
        // Must come after the branch above, which decides decimalPlaces, e.g. 2 for parsed
        // "12,50".
        maxFractionDigits = decimalPlaces;
        format = defaultFormat;
    }

    private FormatLocale guessLocale(String format) {
        int lastDotIndex = format.lastIndexOf('.');
        int lastCommaIndex = format.lastIndexOf(',');

        // Whichever separator appears last is taken as the decimal one: "1.234,5" is TR, "1,234.5"
        // is US, and text with neither is US. A lone comma as in "1,234" is read as TR, giving
        // 1.234.
        if (lastDotIndex > lastCommaIndex) {
            return FormatLocale.US;
        } else if (lastDotIndex < lastCommaIndex) {
            return FormatLocale.TR;
        } else {
            return FormatLocale.US;
        }
    }

    /**
     * Built anew on each call so setter changes apply at once. With fixed digits the minimum
     * equals the maximum, so 2.5 at 3 digits in DOUBLE_TR prints "2,500"; INTEGER formats allow no
     * fraction digits.
     */
    private DecimalFormat createDecimalFormat(Format format) {
        DecimalFormat decimalFormat = new DecimalFormat(format.decimalFormatPattern, format.decimalFormatSymbols);
        decimalFormat.setRoundingMode(roundingMode);
        decimalFormat.setGroupingUsed(groupingUsed);

        if (format.formatType == FormatType.INTEGER) {
            decimalFormat.setMaximumFractionDigits(0);
        } else {
            decimalFormat.setMaximumFractionDigits(maxFractionDigits);
            if (fixedFractionDigits) {
                decimalFormat.setMinimumFractionDigits(maxFractionDigits);
            } else {
                decimalFormat.setMinimumFractionDigits(0);
            }
        }

        return decimalFormat;
    }

    private String formatWith(Format format) {
        String response = "-";

        if (!invalid) {
            if (format.formatType == FormatType.INTEGER) {
                // getInt truncates before formatting, so 2.9 prints as 2 and the rounding mode
                // never affects integer output.
                response = createDecimalFormat(format).format(this.getInt());
            } else if (format.formatType == FormatType.DOUBLE) {
                response = createDecimalFormat(format).format(this.getValue());
            }
            // Zero and negatives get no "+"; DecimalFormat adds the minus sign itself.
            if (showSign && value > 0) {
                response = "+" + response;
            }
        }

        return response;
    }

    private double parseValue(String stringValue, FormatLocale formatLocale) {
        stringValue = stringValue.trim();

        if ("-".equals(stringValue)) {
            invalid = true;
            return Double.NaN;
        }

        // if format type is not specified guess it
        if (formatLocale == null) {
            formatLocale = guessLocale(stringValue);
        }

        if (formatLocale == FormatLocale.US) {
            stringValue = stringValue.replace(",", "");
        } else if (formatLocale == FormatLocale.TR) {
            stringValue = stringValue.replace(".", "").replace(",", ".");
        }

        double number = 0;

        try {
            // decimalPlaces counts the characters after the last dot of the normalized text and is
            // set even if parsing then fails: "12.5" in US gives 1.
            int dot = stringValue.lastIndexOf('.');

            if (dot != -1) {
                decimalPlaces = stringValue.length() - dot - 1;
            } else {
                decimalPlaces = 0;
            }

            number = Double.parseDouble(stringValue);

        } catch (Exception pe) {
            // Every factory passes true, so each failure is logged.
            if (this.strictParsing) {
                AppLogger.exceptionWithMessage("FNumber", this.strictParsing + "", pe);
            }

            invalid = true;
            number = Double.NaN;
        }

        return number;
    }

    public FNumber setFixedDigits(boolean isFixed) {
        this.fixedFractionDigits = isFixed;
        return this;
    }

    /**
     * Prefixes positive values with "+" when formatted
     */
    public FNumber setShowSign(boolean showSign) {
        this.showSign = showSign;
        return this;
    }

    public FNumber setDecimals(int numDecimals) {
        this.setMaxFractionDigits(numDecimals);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the numeric values, ignoring formatting settings; an invalid instance
        // holds NaN, which == never matches.
        return (obj != null && obj instanceof FNumber && ((FNumber) obj).getValue() == this.getValue());
    }

    public FNumber setMaxFractionDigits(int maxFractionDigits) {
        this.maxFractionDigits = maxFractionDigits;
        return this;
    }

    public int getMaxFractionDigits() {
        return maxFractionDigits;
    }

    public FNumber setGrouping(boolean grouping) {
        this.groupingUsed = grouping;
        return this;
    }

    public boolean isValid() {
        return !invalid;
    }

    public double getValue() {
        return value;
    }

    public int getInt() {
        // Truncates toward zero; Java's cast clamps values beyond the int range and turns NaN into
        // 0.
        return (int) value;
    }

    public String toRawString() {
        return Double.toString(value);
    }

    public String toIntegerString() {
        // Always Turkish notation, whatever format the instance holds.
        return formatWith(Format.INTEGER_TR);
    }

    public String toDoubleString() {
        return formatWith(Format.DOUBLE_TR);
    }

    @Override
    public String toString() {
        return formatWith(this.format);
    }
}
