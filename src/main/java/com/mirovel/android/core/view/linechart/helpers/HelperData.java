/*
 * Holds the main and comparison series and turns them into plotting ranges and Y-axis labels.
 * setData stores the list and the label counts. processData then normalizes the data by padding
 * short data with empty points, trimming long data to the latest 100, sorting by date and aligning
 * each comparison series to the main dates. After that it computes one shared Y range and label
 * list for all series. X is index based, from 0 to size-1, and addData overwrites the last point
 * while reporting whether the ranges need recomputing.
 */
package com.mirovel.android.core.view.linechart.helpers;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelperData extends BaseLineChartHelper {
    /**
     * Comparison series by name; normalizeData replaces each list with one aligned point for point
     * to the main list.
     */
    private Map<String, List<ChartData>> compareChartDataMap = new HashMap<>();
    private List<ChartData> chartDataList;
    /**
     * After calculation every entry refers to the same range object as maxMinMainY, so all lines
     * share one Y scale.
     */
    private Map<String, MaxMinValue> compareMaxMinY = new HashMap<>();
    private MaxMinValue maxMinMainX, maxMinMainY;
    /**
     * Newest main point, the reference that addData compares incoming points against.
     */
    private ChartData lastValue;
    private List<Double> yLabelList;
    /**
     * Read from properties in setData; numberOfLabelsY - 1 is used as a divisor in every Y
     * calculation.
     */
    private int numberOfLabelsY, numberOfLabelsX;
    private long periodInMilliSeconds;

    public HelperData(LineChartHelpers helpers,
                      LineChartProperties properties) {
        super(helpers, properties);
    }

    /**
     * Each series gets its own range, and these are merged into the widest min and max across all
     * series while keeping the main series threshold.
     */
    private void calculateMaxMinValuesAndLabelsY() {
        maxMinMainY = calculateMaxMinY(chartDataList);
        for (Map.Entry<String, List<ChartData>> entry : compareChartDataMap.entrySet()) {
            // Comparison series with fewer than two points get no range of their own and do not
            // widen the merged range.
            if (entry.getValue() != null && entry.getValue().size() > 1) {
                MaxMinValue maxMinValue = calculateMaxMinY(entry.getValue());
                compareMaxMinY.put(entry.getKey(), maxMinValue);
            }
        }

        double maxValue = maxMinMainY.getMaxValue(), minValue = maxMinMainY.getMinValue();
        for (Map.Entry<String, MaxMinValue> entry : compareMaxMinY.entrySet()) {
            if (entry.getValue().getMaxValue() > maxValue) maxValue = entry.getValue().getMaxValue();
            if (entry.getValue().getMinValue() < minValue) minValue = entry.getValue().getMinValue();
        }

        maxMinMainY = new MaxMinValue(maxValue, minValue, maxMinMainY.getThreshold());

        // Overwrites every per-series range with the merged one, including ranges computed above.
        for (Map.Entry<String, List<ChartData>> entry : compareChartDataMap.entrySet()) {
            compareMaxMinY.put(entry.getKey(), maxMinMainY);
        }

        calculateYLabels();
    }

    /**
     * Finds the extremes of the non-empty values and pads both ends by half of one label gap.
     * Example: values 10 to 20 with 5 labels give diff 10 and step 10/4/2 = 1.25, so max 21.25,
     * min 8.75 and threshold 1.25.
     */
    private MaxMinValue calculateMaxMinY(List<ChartData> chartDataList) {
        double maxValue = -Double.MAX_VALUE;
        double minValue = Double.MAX_VALUE;
        for (int i = 0; i < chartDataList.size(); i++) {
            if (!chartDataList.get(i).isValueEmpty()) {
                if (chartDataList.get(i).getValue() > maxValue) maxValue = chartDataList.get(i).getValue();
                if (chartDataList.get(i).getValue() < minValue) minValue = chartDataList.get(i).getValue();
            }
        }

        // A flat series would have zero range, so it is widened to 70% to 130% of its value; for
        // 10 that is 7 to 13, while a flat 0 stays at zero range.
        if (minValue == maxValue) {
            minValue = .7 * minValue;
            maxValue = 1.3 * maxValue;
        }

        final double diff = maxValue - minValue;
        double step = diff / (numberOfLabelsY - 1) / 2;

        return new MaxMinValue(maxValue + step, minValue - step, step);
    }

    private void calculateYLabels() {
        // Without normalization the labels divide the padded range evenly: 8.75 to 21.25 with 5
        // labels gives step 3.125 and labels 8.75, 11.875, 15, 18.125, 21.25.
        if (!properties().labelY().isShouldNormalizeData()) {
            final double distanceBetween = maxMinMainY.getMaxValue() - maxMinMainY.getMinValue();
            final double step = distanceBetween / (numberOfLabelsY - 1);
            AppLogger.info("LineChart", "HelperData: " +
                    "maxY:" + maxMinMainY.maxValue +
                    " - minY: " + maxMinMainY.minValue +
                    " - Step:" + step +
                    " - NumberOfLabels: " + numberOfLabelsY);
            yLabelList = new ArrayList<>();
            if (step > 0) {
                // The half-step slack keeps the top label even when floating-point error builds up
                // in i.
                for (double i = maxMinMainY.getMinValue(); i <= maxMinMainY.getMaxValue() + step / 2; i += step) {
                    yLabelList.add(i);
                }
            }
        } else {
            // With normalization the step is rounded and the range snapped to multiples of it. For
            // 8.75 to 21.25 with 5 labels the step is 4, min is 4*floor(2.19) = 8 and max is
            // 4*round(6.31) = 24, giving labels 8, 12, 16, 20, 24 and threshold 0.
            final double _step = roundStep(maxMinMainY);
            final double _minValue = _step * (Math.floor(maxMinMainY.minValue / _step));
            final double _maxValue = _step * (Math.round((maxMinMainY.maxValue / _step) + 1));
            maxMinMainY = new MaxMinValue(_maxValue, _minValue, 0);
            yLabelList = new ArrayList<>();
            if (_step > 0) {
                for (double i = maxMinMainY.getMinValue(); i <= maxMinMainY.getMaxValue() + _step / 2; i += _step) {
                    yLabelList.add(i);
                }
            }

            // Comparison ranges are pointed at the snapped range so they stay on the label scale.
            for (Map.Entry<String, List<ChartData>> entry : compareChartDataMap.entrySet()) {
                compareMaxMinY.put(entry.getKey(), maxMinMainY);
            }
        }
    }

    private void normalizeData() {
        // Doldurmaya çalış veri eksikse
        if (chartDataList.size() < numberOfLabelsX) {
            long nextDate = 0;
            long distance = 0;
            if (chartDataList.size() >= 2) {
                nextDate = chartDataList.get(0).getDate();
                distance = chartDataList.get(1).getDate() - nextDate;
            } else if (chartDataList.size() == 1) {
                nextDate = chartDataList.get(chartDataList.size() - 1).getDate();
            } else {
                nextDate = System.currentTimeMillis();
            }
            final int fillSize = numberOfLabelsX - chartDataList.size();
            for (int i = 0; i < fillSize; i++) {
                nextDate -= distance;
                chartDataList.add(0, ChartData.createEmpty(nextDate));
            }
        }

        // Çok fazla veri gelmişse 100 ile kırp
        if (chartDataList.size() > 100) {
            // Sorted first so the kept 100 points are the latest by date, and lastValue moves to
            // the newest kept point.
            sortChartData(chartDataList);
            try {
                if (!properties().line().isShowAllData()) {
                    // subList is a view over the larger list, so later sorts and set calls on
                    // chartDataList write through to it.
                    chartDataList = chartDataList.subList(chartDataList.size() - 100, chartDataList.size());
                    lastValue = chartDataList.get(chartDataList.size() - 1);
                }
            } catch (Exception e) {
                AppLogger.throwable(e);
            }
        }

        // Sorting also assigns each point its index, which serves as its X coordinate.
        sortChartData(chartDataList);

        if (!compareChartDataMap.isEmpty()) {
            for (Map.Entry<String, List<ChartData>> entry : compareChartDataMap.entrySet()) {
                List<ChartData> compareChartDataList = entry.getValue();
                // For each main date this takes the comparison point with exactly that date, or
                // else an empty point carrying it, so both lists have equal length and matching
                // indexes.
                List<ChartData> matchedDataList = new ArrayList<>(chartDataList.size());
                for (int i = 0; i < chartDataList.size(); i++) {
                    long mainDate = chartDataList.get(i).getDate();
                    ChartData matchedData = null;
                    for (int j = 0; j < compareChartDataList.size(); j++) {
                        if (compareChartDataList.get(j).getDate() == mainDate) {
                            matchedData = compareChartDataList.get(j);
                            break;
                        } else if (compareChartDataList.get(j).getDate() > mainDate) {
                            break;
                        }
                    }
                    if (matchedData == null) matchedData = ChartData.createEmpty(mainDate);
                    matchedDataList.add(matchedData);
                }
                sortChartData(matchedDataList);
                compareChartDataMap.put(entry.getKey(), matchedDataList);
            }
        }

        // The X range is the index range of the main list.
        maxMinMainX = new MaxMinValue(chartDataList.size() - 1, 0, 0);
    }

    /**
     * Divides the range by the number of label gaps, then rounds up to a leading digit times a
     * power of ten, where the magnitude is 10^ceil(log10(raw) - 1). A raw value of 3.125 gives
     * magnitude 1 and step 4, and 312.5 gives magnitude 100 and step 400.
     */
    private Double roundStep(MaxMinValue maxMinValue) {
        double difference = maxMinValue.getDifference();
        double thousandDifference = difference / (numberOfLabelsY - 1);

        double magnitude = Math.pow(10, Math.ceil(Math.log10(thousandDifference) - 1));
        double roundedStep = Math.ceil(thousandDifference / magnitude) * magnitude;

        return roundedStep;
    }

    /**
     * Sorts by ascending date, then rewrites indexes to match positions; empty dates
     * (Long.MIN_VALUE) sort first.
     */
    private void sortChartData(List<ChartData> chartDataList) {
        Collections.sort(chartDataList, (o1, o2) -> {
            long i1 = o1.getDate();
            long i2 = o2.getDate();
            return i1 < i2 ? -1 : i1 == i2 ? 0 : 1;
        });
        for (int i = 0; i < chartDataList.size(); i++) {
            chartDataList.get(i).setIndex(i);
        }
    }

    /**
     * Stored as given, without sorting; alignment to the main dates happens on the next
     * processData.
     */
    protected boolean addCompareData(String name, List<ChartData> compareDataList) {
        if (compareDataList.size() > 1) {
            compareChartDataMap.put(name, compareDataList);
            return true;
        }
        return false;
    }

    /**
     * Overwrites the last main point rather than appending, so the list length and X range stay
     * fixed.
     */
    protected boolean addData(ChartData value) {
        if (chartDataList != null && chartDataList.size() > 0) {
            boolean shouldProcessData = false;

            double compareValue = Math.abs(value.getValue() - lastValue.getValue());
            long compareDate = Math.abs(value.getDate() - lastValue.getDate());
            // Recompute when the value moves more than twice the threshold, when a full period has
            // passed since the last point, or when the value leaves the current Y range. In
            // normalized mode the threshold is 0, so any change in value counts.
            if (compareValue > 2 * maxMinMainY.getThreshold() || compareDate >= periodInMilliSeconds) {
                shouldProcessData = true;
            } else {
                if (value.getValue() > maxMinMainY.getMaxValue() ||
                        value.getValue() < maxMinMainY.getMinValue()) {
                    shouldProcessData = true;
                }
            }

            value.setIndex(chartDataList.size() - 1);
            chartDataList.set(chartDataList.size() - 1, value);
            lastValue = value;

            return shouldProcessData;
        }
        return false;
    }

    /**
     * Drops all data and ranges; the period and label counts stay until the next setData.
     */
    protected void clear() {
        chartDataList = null;
        yLabelList = null;
        lastValue = null;
        maxMinMainY = null;
        maxMinMainX = null;
        compareChartDataMap.clear();
        compareMaxMinY.clear();
    }

    public List<ChartData> getChartDataList() {
        return chartDataList;
    }

    public Map<String, List<ChartData>> getCompareChartDataMap() {
        return compareChartDataMap;
    }

    public Map<String, MaxMinValue> getCompareMaxMinY() {
        return compareMaxMinY;
    }

    public ChartData getLastValue() {
        return lastValue;
    }

    public MaxMinValue getMaxMinMainX() {
        return maxMinMainX;
    }

    public MaxMinValue getMaxMinMainY() {
        return maxMinMainY;
    }

    protected List<Double> getyLabelList() {
        return yLabelList;
    }

    protected void processData() {
        normalizeData();
        calculateMaxMinValuesAndLabelsY();
    }

    protected boolean removeCompareData(String compareSymbol) {
        if (compareChartDataMap.containsKey(compareSymbol)) {
            compareChartDataMap.remove(compareSymbol);
            return true;
        }
        return false;
    }

    /**
     * Lists of fewer than two points are rejected and earlier data is kept; an accepted list is
     * stored by reference, so normalization changes the caller's list in place.
     */
    protected boolean setData(List<ChartData> chartDataList, long periodInMilliSeconds) {
        if (chartDataList.size() > 1) {
            this.chartDataList = chartDataList;
            lastValue = chartDataList.get(chartDataList.size() - 1);
            numberOfLabelsY = properties().labelY().getNumberOfLabels();
            numberOfLabelsX = properties().labelX().getNumberOfLabels();
            this.periodInMilliSeconds = periodInMilliSeconds;
            return true;
        }
        return false;
    }

    /**
     * A range with its max, min and threshold; the X range uses indexes and threshold 0.
     */
    protected static class MaxMinValue {
        double maxValue;
        double minValue;
        double threshold;

        public MaxMinValue(double maxValue, double minValue, double threshold) {
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.threshold = threshold;
        }

        public double getDifference() {
            return maxValue - minValue;
        }

        public double getMaxValue() {
            return maxValue;
        }

        public double getMinValue() {
            return minValue;
        }

        public double getThreshold() {
            return threshold;
        }
    }
}
