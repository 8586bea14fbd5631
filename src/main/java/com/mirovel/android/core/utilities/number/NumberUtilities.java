/*
 * Lenient conversions from text to boolean, int and double that return false or 0 for empty text
 * or "-" and log rather than throw on parse failures, plus three-way comparisons and BigDecimal
 * rounding and comparison helpers.
 */
package com.mirovel.android.core.utilities.number;

import com.mirovel.android.core.base.AppLogger;

import d.a.a.a.y.text.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtilities {

    /**
     * Returns exactly -1, 0 or 1.
     */
    public static int compareInts(int x, int y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    public static int compareLongs(long x, long y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    public static boolean toBoolean(CharSequence text) {
        boolean value = false;

        if (StringUtils.isEmpty(text) || "-".equals(text)) {
            return value;
        }

        try {
            // "1" and "0" are checked before Boolean.parseBoolean, which is true only for "true"
            // in any letter case.
            if ("1".equals(text.toString())) {
                value = true;
            } else if ("0".equals(text.toString())) {
                value = false;
            } else {
                value = Boolean.parseBoolean(text.toString());
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }

        return value;
    }

    public static int toInt(CharSequence text) {
        int value = 0;

        if (StringUtils.isEmpty(text) || "-".equals(text)) {
            return value;
        }

        try {
            value = Integer.parseInt(text.toString());
        } catch (Exception e) {
            AppLogger.exception("NumberUtilities", e);
            // Falls back to the double parse and truncates, so "12.7" gives 12 and unparseable
            // text gives 0 after two logged failures.
            value = (int) toDouble(text);
        }

        return value;
    }

    public static double toDouble(CharSequence text) {
        double value = 0;

        if (StringUtils.isEmpty(text) || "-".equals(text)) {
            return value;
        }

        try {
            // A failed parse also yields 0, indistinguishable from a real zero.
            value = Double.parseDouble(text.toString());
        } catch (Exception e) {
            AppLogger.exception("NumberUtilities", e);
        }

        return value;
    }

    public static BigDecimal roundToScale(double value, int scale) {
        // valueOf goes through Double.toString, so 2.675 stays exactly 2.675 and rounds to 2.68 at
        // scale 2 under HALF_EVEN, while 2.665 rounds to 2.66.
        BigDecimal number = BigDecimal.valueOf(value);
        return number.setScale(scale, RoundingMode.HALF_EVEN);
    }

    public static boolean isGreaterOrEqual(BigDecimal value1, BigDecimal value2) {
        // compareTo ignores scale, so 2.0 and 2.00 count as equal here.
        return value1.compareTo(value2) == 1 || value1.compareTo(value2) == 0;
    }

    public static boolean isLess(BigDecimal value1, BigDecimal value2) {
        return value1.compareTo(value2) == -1;

    }

}
