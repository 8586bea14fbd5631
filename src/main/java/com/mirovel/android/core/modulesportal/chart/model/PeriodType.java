/*
 * Bar periods a chart request can ask for. Each constant holds a value string returned by
 * getValue, such as "1440" for GUNLUK, and a display label.
 */
package com.mirovel.android.core.modulesportal.chart.model;

public enum PeriodType {
    DAKIKALIK("1", "1 Dakika"),
    BES_DAKIKALIK("5", "5 Dakika"),
    OTUZ_DAKIKALIK("30", "30 Dakika"),
    SAATLIK("60","60 Dakika"),
    GUNLUK("1440","Günlük"),
    HAFTALIK("w", "Haftalık"),
    AYLIK("m", "Aylık"),
    YILLIK("y", "Yıllık");

    private String value;
    private String displayValue;

    PeriodType(String value, String displayValue) {
        this.value = value;
        this.displayValue = displayValue;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "";
    }
}
