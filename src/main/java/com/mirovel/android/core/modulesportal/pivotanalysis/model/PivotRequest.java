/*
 * Carries the symbol, time frame, count and method list for a pivot query. Instances come from
 * create, and toRequest turns them into request parameters.
 */
package com.mirovel.android.core.modulesportal.pivotanalysis.model;

import com.mirovel.android.core.utilities.request.RequestParameters;

import java.util.List;

public class PivotRequest {

    private String symbol;

    private int timeFrame;
    private int count;

    private List<PivotIndicatorType> indicatorTypes;

    private PivotRequest (String symbol, int timeFrame, int count, List<PivotIndicatorType> indicatorTypes) {
        this.symbol = symbol;
        this.timeFrame = timeFrame;
        this.count = count;
        this.indicatorTypes = indicatorTypes;
    }

    public static PivotRequest create (String symbol, int timeFrame, int count, List<PivotIndicatorType> indicatorTypes) {
        return new PivotRequest(symbol, timeFrame, count, indicatorTypes);
    }

    public int getCount() {
        return count;
    }

    public RequestParameters toRequest() {
        StringBuilder builder = new StringBuilder();
        // Loops over all PivotIndicatorType values, giving
        // "PVT=classic&PVT=camarilla&PVT=fibonacci&PVT=woodie&" with a trailing ampersand.
        for (PivotIndicatorType indicatorType : PivotIndicatorType.values()) {
            builder.append(indicatorType.getKey()).append("&");
        }
        return RequestParameters.fromString(builder.toString());
    }

    public int getTimeFrame() {
        return timeFrame;
    }

    public String getSymbol() {
        return symbol;
    }
}
