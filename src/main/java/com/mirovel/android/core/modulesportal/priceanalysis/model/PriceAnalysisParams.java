/*
 * Holds the date range and period for a price analysis query. create sets the range to the start
 * and end of the day of the app's server time, and sets the period to 15.
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import com.mirovel.android.core.utilities.date.FDate;

import app.settings.AppInfo;

/**
 * <p>
 * Akıllı maliyet verisi için gerekli parametreleri tutan model.
 * </p>
 */

public class PriceAnalysisParams {

    private FDate startDate;
    private FDate endDate;
    private int period;

    protected PriceAnalysisParams(AppInfo appInfo) {
        startDate = appInfo.getServerTime().startOfDay();
        endDate = appInfo.getServerTime().endOfDay();
        period = 15;
    }

    public static PriceAnalysisParams create(AppInfo appInfo) {
        return new PriceAnalysisParams(appInfo);
    }

    public FDate getEndDate() {
        return endDate;
    }

    public int getPeriod() {
        return period;
    }

    public FDate getStartDate() {
        return startDate;
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public PriceAnalysisParams setPeriod(int period) {
        this.period = period;
        return this;
    }
}
