/*
 * Mutable snapshot of what the crosshair points at: one bar's date, open, close, high, low and
 * volume, plus lists of indicator readouts for each pane and readouts for extra symbols. Until the
 * setters run, the prices and volume read 0 and the date is null. The three lists start empty and
 * have no setters, so callers fill them by adding to the lists the getters return. This type is
 * what TechnicalAnalysisListener.onCrosshairDataChanged receives.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

public class CrosshairData {
    private FDate dateTime = null;
    private double open = 0d;
    private double close = 0d;
    private double high = 0d;
    private double low = 0d;
    private double volume = 0d;

    /**
     * Readouts for indicators drawn in the upper pane. The lower-pane and extra-symbol lists below
     * follow the same pattern.
     */
    private List<CrosshairIndicatorData> crosshairUpperAreaIndicatorDataList = new ArrayList<>();
    private List<CrosshairIndicatorData> crosshairLowerAreaIndicatorDataList = new ArrayList<>();
    private List<CrosshairIndicatorData> crosshairExtraSymbolDataList = new ArrayList<>();

    public double getClose() {
        return close;
    }

    /**
     * Returns the held list itself, so additions made through it appear in toString and to every
     * later reader.
     */
    public List<CrosshairIndicatorData> getCrosshairExtraSymbolDataList() {
        return crosshairExtraSymbolDataList;
    }

    public List<CrosshairIndicatorData> getCrosshairLowerAreaIndicatorDataList() {
        return crosshairLowerAreaIndicatorDataList;
    }

    public List<CrosshairIndicatorData> getCrosshairUpperAreaIndicatorDataList() {
        return crosshairUpperAreaIndicatorDataList;
    }

    public FDate getDateTime() {
        return dateTime;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getOpen() {
        return open;
    }

    public double getVolume() {
        return volume;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public void setDateTime(FDate dateTime) {
        this.dateTime = dateTime;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "CrosshairData{" +
                "dateTime=" + dateTime +
                ", open=" + open +
                ", close=" + close +
                ", high=" + high +
                ", low=" + low +
                ", volume=" + volume +
                ", crosshairUpperAreaIndicatorDataList=" + crosshairUpperAreaIndicatorDataList +
                ", crosshairLowerAreaIndicatorDataList=" + crosshairLowerAreaIndicatorDataList +
                ", crosshairExtraSymbolDataList=" + crosshairExtraSymbolDataList +
                '}';
    }
}
