/*
 * Two fixed instances, LAST and FROMTO, which ChartRequest compares by reference with ==.
 */
package com.mirovel.android.core.modulesportal.chart.model;

public class RangeMode {

    private RangeMode(String value) {
    }

    public static final RangeMode LAST = new RangeMode("LAST");
    public static final RangeMode FROMTO = new RangeMode("FROMTO");

}
