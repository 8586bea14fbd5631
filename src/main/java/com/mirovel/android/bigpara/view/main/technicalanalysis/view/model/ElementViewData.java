/*
 * Base type for anything drawn on the chart. It carries a title, the target pane, a visibility
 * flag and an ordered map from line key to ChartLineData. Subclasses pass in a map they built
 * themselves, and that map is kept by reference. Its insertion order decides which line counts as
 * first.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import com.mirovel.android.core.utilities.collections.OrderedMap;
import com.mirovel.android.core.view.stockchart.series.LinearSeries;

public class ElementViewData {

    private String name;
    private ChartViewPart chartViewPart;
    private boolean visible;
    private OrderedMap<String, ChartLineData> lineDataMap;

    protected ElementViewData(String name, OrderedMap<String, ChartLineData> lineDataListMap, ChartViewPart chartViewPart, boolean visible) {
        this.name = name;
        this.lineDataMap = lineDataListMap;
        this.chartViewPart = chartViewPart;
        this.visible = visible;
    }

    /**
     * Empties the point list of every line's series but keeps the series objects and their
     * styling, so fresh data can be added to the same series.
     */
    public void clearPoints() {
        for (int i = 0; i < lineDataMap.size(); i++) {
            ChartLineData chartLineData = lineDataMap.getValueAt(i);
            chartLineData.getSeries().getPoints().clear();
        }
    }

    public ChartViewPart getChartViewPart() {
        return chartViewPart;
    }

    /**
     * Returns the series of the entry inserted first. For a Bollinger element built by
     * IndicatorViewDataFactory, that is the "u" line.
     */
    public LinearSeries getFirstSeries() {
        return lineDataMap.getValueAt(0).getSeries();
    }

    public OrderedMap<String, ChartLineData> getLineDataMap() {
        return lineDataMap;
    }

    public LinearSeries getSeries(String key) {
        return lineDataMap.get(key).getSeries();
    }

    public String getTitle() {
        return name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return "ElementViewData{" +
                "name='" + name + '\'' +
                ", lineDataListMap=" + lineDataMap +
                ", chartViewPart=" + chartViewPart +
                ", isVisible=" + visible +
                '}';
    }
}
