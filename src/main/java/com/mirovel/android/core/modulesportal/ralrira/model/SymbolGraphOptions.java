/*
 * Carries the options for a graph request: period type, request type, count or date range, delay
 * and graph type. Instances come only from create(), which starts with PeriodType.GUNLUK, request
 * type LAST, a count of 100, no dates, an empty delay and a LINE graph. The count and date
 * accessors check requestType and throw IllegalStateException when called for the other mode.
 * setDelay returns the instance so calls can be chained.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.modulesportal.chart.model.PeriodType;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.Arrays;
import java.util.List;

public class SymbolGraphOptions {

    private PeriodType periodType = PeriodType.GUNLUK;

    private int count = 100;

    private RequestType requestType = com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions.RequestType.LAST;

    private FDate fromDate = null;

    private FDate toDate = null;

    private String delay = "";

    private GraphType graphType;

    private SymbolGraphOptions() {
        graphType = com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions.GraphType.LINE;
    }

    public static SymbolGraphOptions create() {
        return new SymbolGraphOptions();
    }

    public String getDelay() {
        return delay;
    }

    public String formatFromDate() {
        // Only FROM_TO carries a date range, so any other request type throws. A fresh instance,
        // for example, has request type LAST and throws here.
        switch (requestType) {
            case FROM_TO:
                return DateUtils.formatTimestamp(fromDate);
            default:
                throw new IllegalStateException("Request type is not FROM_TO.");
        }
    }

    public GraphType getGraphType() {
        return graphType;
    }

    public int getCount() {
        // count applies only to the LAST request type; FROM_TO throws IllegalStateException.
        switch (requestType) {
            case LAST:
                return count;
            default:
                throw new IllegalStateException("Request type is not LAST.");
        }
    }

    public PeriodType getPeriodType() {
        return periodType;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String formatToDate() {
        switch (requestType) {
            case FROM_TO:
                return DateUtils.formatTimestamp(toDate);
            default:
                throw new IllegalStateException("Request type is not FROM_TO.");
        }
    }

    /**
     * Returns this so the call can be chained after create().
     */
    public SymbolGraphOptions setDelay(String delay) {
        this.delay = delay;
        return this;
    }

    public enum RequestType {
        LAST,
        FROM_TO
    }

    /**
     * Each constant lists, in order, the field codes for a graph of that type. getFieldCount gives
     * the list's length, and getField throws IndexOutOfBoundsException for any index outside 0 to
     * getFieldCount() minus 1.
     */
    public enum GraphType {
        LINE(new String[]{"d", "c"}),
        OHLC(new String[]{"d", "o", "l", "h", "c"}),
        OHLC_WITH_VOLUME(new String[]{"d", "o", "h", "l", "c", "v"});

        private List<String> fieldList;

        GraphType(String[] strings) {
            // Arrays.asList gives a fixed-size list backed by the array, so entries cannot be
            // added or removed later.
            fieldList = Arrays.asList(strings);
        }

        public String getField(int i) {
            return fieldList.get(i);
        }

        public int getFieldCount() {
            return fieldList.size();
        }
    }
}
