/*
 * Chart element for one technical indicator, pairing the indicator's configuration with its line
 * map and target pane. Every instance starts hidden because the constructor passes false for
 * visibility, and callers turn it on through setVisible. IndicatorViewDataFactory checks the
 * configuration's type before it calls create.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import com.mirovel.android.core.modulesportal.chart.model.IndicatorConfig;
import com.mirovel.android.core.utilities.collections.OrderedMap;

public class IndicatorViewData extends ElementViewData {

    private IndicatorConfig indicator;

    private IndicatorViewData(IndicatorConfig indicator,
                              String elementName,
                              OrderedMap<String, ChartLineData> lineDataListMap,
                              ChartViewPart chartViewPart) {
        super(elementName, lineDataListMap, chartViewPart, false);
        this.indicator = indicator;
    }

    public static IndicatorViewData create(IndicatorConfig indicator,
                                           String elementName,
                                           OrderedMap<String, ChartLineData> lineDataListMap,
                                           ChartViewPart chartViewPart) {
        return new IndicatorViewData(indicator, elementName,
                lineDataListMap, chartViewPart);
    }

    public IndicatorConfig getIndicator() {
        return indicator;
    }

    /**
     * Appends the indicator config to the base class description.
     */
    @Override
    public String toString() {
        return super.toString() + " - " +
                "IndicatorViewData{" +
                "indicator=" + indicator +
                '}';
    }
}
