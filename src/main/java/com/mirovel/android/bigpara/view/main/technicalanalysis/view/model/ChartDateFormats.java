/*
 * Holds the date pattern strings used for chart axis labels and tooltips, chosen by the chart's
 * period type. The nested builder carries the defaults, and its private constructor means only
 * createDefault creates one, so every instance carries the default patterns. getFormat picks the
 * axis pattern and getTooltipFormat picks the hover pattern.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import com.mirovel.android.core.modulesportal.chart.model.PeriodType;

public class ChartDateFormats {
    private String minuteFormat;
    private String fiveMinuteFormat;
    private String hourFormat;
    private String dayFormat;
    private String weekFormat;
    private String monthFormat;
    private String yearFormat;
    private String dateTimeFormat;

    public static ChartDateFormats createDefault() {
        return new ChartDateFormatsBuilder().build();
    }

    /**
     * Checks the period types from finest to coarsest. Any value not matched above, null included,
     * falls through to yearFormat, which is "YYYY" by default.
     */
    public String getFormat(PeriodType periodType) {
        if (periodType == PeriodType.DAKIKALIK) return minuteFormat;
        if (periodType == PeriodType.BES_DAKIKALIK) return fiveMinuteFormat;
        if (periodType == PeriodType.SAATLIK) return hourFormat;
        if (periodType == PeriodType.GUNLUK) return dayFormat;
        if (periodType == PeriodType.HAFTALIK) return weekFormat;
        if (periodType == PeriodType.AYLIK) return monthFormat;
        return yearFormat;
    }

    /**
     * Intraday periods (minute, five-minute and hourly) need the time in the tooltip and get
     * dateTimeFormat. Every other period, null included, gets dayFormat, "DD.MM.YYYY" by default.
     */
    public String getTooltipFormat(PeriodType periodType) {
        if (periodType == PeriodType.DAKIKALIK ||
                periodType == PeriodType.BES_DAKIKALIK ||
                periodType == PeriodType.SAATLIK) {
            return dateTimeFormat;
        }
        return dayFormat;
    }

    private ChartDateFormats(ChartDateFormatsBuilder builder) {
        this.minuteFormat = builder.minuteFormat;
        this.fiveMinuteFormat = builder.fiveMinuteFormat;
        this.hourFormat = builder.hourFormat;
        this.dayFormat = builder.dayFormat;
        this.weekFormat = builder.weekFormat;
        this.monthFormat = builder.monthFormat;
        this.yearFormat = builder.yearFormat;
        // The tooltip date-time pattern is read from the builder's tooltipDateTimeFormat field.
        this.dateTimeFormat = builder.tooltipDateTimeFormat;
    }

    public static class ChartDateFormatsBuilder {
        private String minuteFormat = "hh:mm";
        private String fiveMinuteFormat = "hh:mm";
        private String hourFormat = "DD.MM hh:mm";
        private String dayFormat = "DD.MM.YYYY";
        private String weekFormat = "DD.MM.YYYY";
        private String monthFormat = "MM.YYYY";
        private String yearFormat = "YYYY";
        private String dateTimeFormat = "DD.MM.YYYY hh:mm";
        private String tooltipDateTimeFormat = "DD.MM.YYYY hh:mm";

        private ChartDateFormatsBuilder() {
        }

        public ChartDateFormats build() {
            return new ChartDateFormats(this);
        }
    }
}
