/*
 * Builds IndicatorViewData objects for each supported indicator type. Each named creator fixes the
 * expected IndicatorType and the line keys, then delegates to a generic builder for one, two or
 * three lines. That builder first checks that the config's type matches, then puts the lines into
 * a fresh OrderedMap in argument order and passes it to IndicatorViewData.create. Code that later
 * looks up a series with getSeries(key) must use the same single-letter keys chosen here.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import com.mirovel.android.core.modulesportal.chart.model.IndicatorConfig;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorType;
import com.mirovel.android.core.utilities.collections.OrderedMap;

public class IndicatorViewDataFactory {

    /**
     * Builds a three-line indicator, and the first pair inserted becomes the element's first
     * series. A type mismatch throws IllegalStateException before any map is built.
     */
    public static IndicatorViewData createTripleLine(IndicatorType forExpectedType,
                                                     IndicatorConfig indicator,
                                                     String elementName,
                                                     ChartViewPart chartViewPart,
                                                     String index1,
                                                     ChartLineData lineData1,
                                                     String index2,
                                                     ChartLineData lineData2,
                                                     String index3,
                                                     ChartLineData lineData3) {
        // Runs first so that a config of the wrong type fails before any map exists. A null config
        // throws NullPointerException from the getType call.
        throwInvalidTypeExceptionIfNeeded(forExpectedType, indicator);
        OrderedMap<String, ChartLineData> lineDataListMap = new OrderedMap<>();
        lineDataListMap.put(index1, lineData1);
        lineDataListMap.put(index2, lineData2);
        lineDataListMap.put(index3, lineData3);
        return IndicatorViewData.create(indicator, elementName, lineDataListMap, chartViewPart);
    }

    /**
     * Two-line counterpart of createTripleLine, with the same type check and insertion order.
     */
    public static IndicatorViewData createDoubleLine(IndicatorType forExpectedType,
                                                     IndicatorConfig indicator,
                                                     String elementName,
                                                     ChartViewPart chartViewPart,
                                                     String index1,
                                                     ChartLineData lineData1,
                                                     String index2,
                                                     ChartLineData lineData2) {
        throwInvalidTypeExceptionIfNeeded(forExpectedType, indicator);
        OrderedMap<String, ChartLineData> lineDataListMap = new OrderedMap<>();
        lineDataListMap.put(index1, lineData1);
        lineDataListMap.put(index2, lineData2);
        return IndicatorViewData.create(indicator, elementName, lineDataListMap, chartViewPart);
    }

    /**
     * Aroon stores its upper line under "u" and its lower line under "l", with the upper line
     * first.
     */
    public static IndicatorViewData createAroon(IndicatorConfig indicator,
                                                String elementName,
                                                ChartViewPart chartViewPart,
                                                ChartLineData upperLineData,
                                                ChartLineData lowerLineData) {
        return createDoubleLine(IndicatorType.AROON,
                indicator,
                elementName,
                chartViewPart,
                "u", upperLineData,
                "l", lowerLineData);
    }

    /**
     * Bollinger lines are inserted as upper "u", middle "m" and lower "l", so getFirstSeries
     * returns the upper band.
     */
    public static IndicatorViewData createBollinger(IndicatorConfig indicator,
                                                    String elementName,
                                                    ChartViewPart chartViewPart,
                                                    ChartLineData upperLineData,
                                                    ChartLineData middleLineData,
                                                    ChartLineData lowerLineData) {
        return createTripleLine(IndicatorType.BOLLINGER,
                indicator,
                elementName,
                chartViewPart,
                "u", upperLineData,
                "m", middleLineData,
                "l", lowerLineData);
    }

    /**
     * CCI has a single line keyed "c".
     */
    public static IndicatorViewData createCci(IndicatorConfig indicator,
                                              String elementName,
                                              ChartViewPart chartViewPart,
                                              ChartLineData lineData) {
        return createIndicator(IndicatorType.CCI,
                indicator,
                elementName,
                "c",
                chartViewPart,
                lineData);
    }

    /**
     * EMA keys its single line "m", as SMA and WMA do, so code that reads any of these three by
     * key can use the same letter.
     */
    public static IndicatorViewData createEma(IndicatorConfig indicator,
                                              String elementName,
                                              ChartViewPart chartViewPart,
                                              ChartLineData lineData) {
        return createIndicator(IndicatorType.EMA,
                indicator,
                elementName,
                "m",
                chartViewPart,
                lineData);
    }

    /**
     * ADX keys its single line "a".
     */
    public static IndicatorViewData createAdx(IndicatorConfig indicator,
                                              String elementName,
                                              ChartViewPart chartViewPart,
                                              ChartLineData lineData) {
        return createIndicator(IndicatorType.ADX,
                indicator,
                elementName,
                "a",
                chartViewPart,
                lineData);
    }

    /**
     * MACD lines go in as "m" for the MACD line, "s" for the signal line and "h" for the
     * histogram, in that order. The histogram is still a LinearSeries here, because ChartLineData
     * only builds line series.
     */
    public static IndicatorViewData createMacd(IndicatorConfig indicator,
                                               String elementName,
                                               ChartViewPart chartViewPart,
                                               ChartLineData macdLineData,
                                               ChartLineData signalLineData,
                                               ChartLineData histogramLineData) {
        return createTripleLine(IndicatorType.MACD,
                indicator,
                elementName,
                chartViewPart,
                "m", macdLineData,
                "s", signalLineData,
                "h", histogramLineData);
    }

    /**
     * RSI keys its single line "r".
     */
    public static IndicatorViewData createRsi(IndicatorConfig indicator,
                                              String elementName,
                                              ChartViewPart chartViewPart,
                                              ChartLineData lineData) {
        return createIndicator(IndicatorType.RSI,
                indicator,
                elementName,
                "r",
                chartViewPart,
                lineData);
    }

    /**
     * SAR keys its line "s", the same letter MACD uses for its signal line. Each element has its
     * own map, so the two keys never meet.
     */
    public static IndicatorViewData createSar(IndicatorConfig indicator,
                                              String elementName,
                                              ChartViewPart chartViewPart,
                                              ChartLineData lineData) {
        return createIndicator(IndicatorType.SAR,
                indicator,
                elementName,
                "s",
                chartViewPart,
                lineData);
    }

    /**
     * Generic single-line builder behind the one-line creators. It is public, so callers can build
     * other single-line types by passing the expected type and key themselves. For example,
     * createRsi calls this with RSI and "r"; if config.getType() is EMA, it throws "Indicator type
     * must be: RSI".
     */
    public static IndicatorViewData createIndicator(IndicatorType forExpectedType,
                                                    IndicatorConfig indicator,
                                                    String elementName,
                                                    String lineName,
                                                    ChartViewPart chartViewPart,
                                                    ChartLineData lineData) {
        throwInvalidTypeExceptionIfNeeded(forExpectedType, indicator);
        OrderedMap<String, ChartLineData> lineDataListMap = new OrderedMap<>();
        lineDataListMap.put(lineName, lineData);
        return IndicatorViewData.create(indicator, elementName, lineDataListMap, chartViewPart);
    }

    /**
     * SMA keys its single line "m".
     */
    public static IndicatorViewData createSma(IndicatorConfig indicator,
                                              String elementName,
                                              ChartViewPart chartViewPart,
                                              ChartLineData lineData) {
        return createIndicator(IndicatorType.SMA,
                indicator,
                elementName,
                "m",
                chartViewPart,
                lineData);
    }

    /**
     * Slow stochastic inserts the d line under "d" before the k line under "k", so the d line is
     * first.
     */
    public static IndicatorViewData createStochSlow(IndicatorConfig indicator,
                                                    String elementName,
                                                    ChartViewPart chartViewPart,
                                                    ChartLineData dLineData,
                                                    ChartLineData kLineData) {
        return createDoubleLine(IndicatorType.STOCHSLOW,
                indicator,
                elementName,
                chartViewPart,
                "d", dLineData,
                "k", kLineData);
    }

    /**
     * TSF keys its single line "t".
     */
    public static IndicatorViewData createTsf(IndicatorConfig indicator,
                                              String elementName,
                                              ChartViewPart chartViewPart,
                                              ChartLineData lineData) {
        return createIndicator(IndicatorType.TSF,
                indicator,
                elementName,
                "t",
                chartViewPart,
                lineData);
    }

    /**
     * WMA keys its single line "m".
     */
    public static IndicatorViewData createWma(IndicatorConfig indicator,
                                              String elementName,
                                              ChartViewPart chartViewPart,
                                              ChartLineData lineData) {
        return createIndicator(IndicatorType.WMA,
                indicator,
                elementName,
                "m",
                chartViewPart,
                lineData);
    }

    /**
     * Compares the two types by reference with !=. On a mismatch it throws IllegalStateException
     * naming the expected type.
     */
    private static void throwInvalidTypeExceptionIfNeeded(IndicatorType indicatorType,
                                                          IndicatorConfig indicator) {
        if (indicatorType != indicator.getType()) {
            throw new IllegalStateException("Indicator type must be: " + indicatorType);
        }
    }
}
