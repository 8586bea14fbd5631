/*
 * Currency choices for a chart request. The constructor takes display text first and code second,
 * so USD.getCode() returns "USD/TRL".
 */
package com.mirovel.android.core.modulesportal.chart.model;

public enum  ChartCurrencyType {
    DEFAULT("TL",""), USD("USD","USD/TRL"),EUR("EUR","EUR/TRL");
    private String code;
    private String display;

    ChartCurrencyType(String display, String code) {
        this.display = display;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
