/*
 * Classifies the direction of a change between two values, or the sign of one value.
 */
package com.mirovel.android.core.base;

public enum ValueDirection {

    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    NONE;

    public static ValueDirection signOf(double value) {
        return directionBetween(0, value);
    }

    public static ValueDirection directionBetween(double a, double b) {
        // NaN on either side fails both comparisons and yields NEUTRAL, and NONE is never returned
        // here. Example: from 10 to 12 is POSITIVE.
        if (b > a) return POSITIVE;
        if (b < a) return NEGATIVE;
        return NEUTRAL;
    }
}
