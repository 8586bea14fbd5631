/*
 * Holds one display text with its locale; the public constructor treats the locale string as a
 * language code, while the protected one leaves locale null for parcel reading.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import java.util.Locale;

public class HeatmapLabel {
    protected String text;
    protected Locale locale;

    protected HeatmapLabel() {
        text = "";
    }

    public Locale getLocale() {
        return locale;
    }

    public String getText() {
        return text;
    }

    public HeatmapLabel(String locale, String text) {
        this.locale = new Locale(locale);
        this.text = text;
    }
}
