/*
 * Configures a LineChart once, setting its grids, axis labels, last-value indicator and line
 * style, then feeds price data to it through a ChartPresenter. The presenter is built with
 * chartDataListener, whose callbacks write back to the chart: a ChartData list replaces the data
 * and a single ChartData is appended. Full series enter through setChartData and single prices
 * through setRalriRa. The label providers read the decimal fields on every format, so setDecimals
 * changes later rendering without reconfiguring the chart.
 */
package com.mirovel.android.bigpara.view.main.ralrira.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRaData;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.screen.DeviceScreenType;
import com.mirovel.android.core.utilities.screen.ScreenHelper;
import com.mirovel.android.core.view.customfont.CustomFontHelper;
import com.mirovel.android.core.view.linechart.LineChart;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;
import com.mirovel.android.core.view.linechart.helpers.PropertyLabel;
import com.mirovel.android.core.view.linechart.helpers.PropertyLastIndicator;

import app.chart.ChartPresenter;
import app.chart.ChartView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RalriRaLineChartHelper {

    private LineChart lineChart;
    private ChartPresenter chartDataLoader;
    /**
     * Both decimal counts are 3 until setDecimals replaces them.
     */
    private int labelDecimals = 3;
    private int lastIndicatorDecimals = 3;

    public RalriRaLineChartHelper(Context context, LineChart lineChart) {
        this.lineChart = lineChart;
        // chartDataListener is an instance field initializer. Those run before the constructor
        // body wherever they sit in the class, so it is already non-null here.
        chartDataLoader = new ChartPresenter(chartDataListener);
        if (ScreenHelper.getScreenType(context) == DeviceScreenType.PHONE_320) {
        } else {
        }

        // Sizes are given in dp and converted to pixels for this context. Eight grid lines are set
        // on each axis, with the start and end lines turned off.
        lineChart.properties()
                .gridY()
                .setNumberOfGrid(8)
                .setColorAll(Color.parseColor("#ececec"))
                .setDrawEnd(false)
                .setDrawStart(false)
                .setDrawGrid(true)
                .setSizeAll(SizeUnit.DP.toPixelsFloat(context, 1));

        lineChart.properties()
                .gridX()
                .setNumberOfGrid(8)
                .setColorAll(Color.parseColor("#ececec"))
                .setDrawEnd(false)
                .setDrawStart(false)
                .setDrawGrid(true)
                .setSizeAll(SizeUnit.DP.toPixelsFloat(context, 1));

        // Y labels go through formatLabelY, which reads labelDecimals at each call rather than
        // capturing it here.
        lineChart.properties()
                .labelY()
                .setNumberOfLabels(8)
                .setLabelGravity(PropertyLabel.LabelGravity.START)
                .setLabelPlacement(PropertyLabel.LabelPlacement.OUTSIDE)
                .setLabelAlligment(PropertyLabel.LabelAlligment.CENTER)
                .setDrawStart(false)
                .setDrawEnd(false)
                .setLabelDisplayProvider(value -> formatLabelY(value))
                .setMarginDistanceToAxis((int) SizeUnit.DP.toPixelsFloat(context, 2))
                .setTextColor(Color.parseColor("#FFa5a7a8"))
                .setTextFont(CustomFontHelper.getInstance().getTypeFace(context, "bold"))
                .setTextSize((int) SizeUnit.DP.toPixelsFloat(context, 7));

        // X values are read as milliseconds through FDate.fromMillis, so the series' x coordinates
        // must be millisecond timestamps.
        lineChart.properties()
                .labelX()
                .setNumberOfLabels(8)
                .setTextColor(Color.parseColor("#FFa5a7a8"))
                .setTextFont(CustomFontHelper.getInstance().getTypeFace(context, "bold"))
                .setTextSize((int) SizeUnit.DP.toPixelsFloat(context, 7))
                .setLabelDisplayProvider(xValue -> DateUtils.formatWith(FDate.fromMillis(xValue), "DD.MM"))
                .setLabelGravity(PropertyLabel.LabelGravity.END)
                .setLabelPlacement(PropertyLabel.LabelPlacement.OUTSIDE)
                .setMarginDistanceToAxis((int) SizeUnit.DP.toPixelsFloat(context, 2))
                .setDrawStart(false)
                .setDrawEnd(false)
                .setEnableStartEndMargin(false);

        // The last-value line is dashed, 5 dp on and 2 dp off with phase 0. Its label is formatted
        // with lastIndicatorDecimals.
        lineChart.properties()
                .lastIndicator()
                .setBackgroundColor(Color.parseColor("#f1771d"))
                .setLineColor(Color.parseColor("#f1771d"))
                .setLabelDisplayProvider(value -> formatLastIndicator(value))

                .setLabelTextSize((int) SizeUnit.DP.toPixelsFloat(context, 10))
                .setLabelPaddingVertical((int) SizeUnit.DP.toPixelsFloat(context, 3))
                .setLabelPaddingHorizontal((int) SizeUnit.DP.toPixelsFloat(context, 7))
                .setLabelTypeface(CustomFontHelper.getInstance().getTypeFace(context, "bold"))

                .setLineStrokeWidth((int) SizeUnit.DP.toPixelsFloat(context, 2))
                .setDrawOnPlot(false)
                .setIndicatorGravity(PropertyLastIndicator.IndicatorGravity.START)
                .setShowLabel(true)
                .setDraw(true)
                .setLinePathEffect(new DashPathEffect(new float[]{SizeUnit.DP.toPixelsFloat(context, 5), SizeUnit.DP.toPixelsFloat(context, 2)}, 0));

        lineChart.properties()
                .line()
                .setLineColor(Color.parseColor("#665d72"))
                .setLineSize((int) SizeUnit.DP.toPixelsFloat(context, 2))
                .setFillColor(Color.parseColor("#80665d72"));

    }

    /**
     * Formats a Y-axis value with the current labelDecimals. After setDecimals(2, 4), axis labels
     * use 2 decimals while the indicator shows the same value with 4.
     */
    private String formatLabelY(Double value) {
        FNumber number = FNumber.of(value);
        number.setDecimals(labelDecimals);
        return number.toString();
    }

    private String formatLastIndicator(Double value) {
        FNumber number = FNumber.of(value);
        number.setDecimals(lastIndicatorDecimals);
        return number.toString();
    }


    public void setChartData(List<PriceTick> priceTicks) {
        chartDataLoader.setSeries(priceTicks);
    }

    /**
     * Only stores the counts, which apply the next time labels are formatted. It returns this so
     * calls can be chained.
     */
    public RalriRaLineChartHelper setDecimals(int labelDecimal, int lastIndicatorDecimal) {
        this.labelDecimals = labelDecimal;
        this.lastIndicatorDecimals = lastIndicatorDecimal;
        return this;
    }

    public void setRalriRa(RalriRa ralriRa) {

        // A price of 0 or below adds no point. ralriRa and its data list must be non-null. The
        // point's text is the first entry's subtitle, or "" when the list is empty; that entry is
        // cast to RalriRaData.
        if (ralriRa.getLastPriceAsDouble() > 0) {
            chartDataLoader.addPoint(ralriRa.getLastPriceAsDouble(), ralriRa.getRalriRaDataList().isEmpty() ? "" : ((RalriRaData) ralriRa.getRalriRaDataList().get(0)).getSubTitle());
        }
    }

    /**
     * Routes presenter output to the chart. showChart appends one ChartData with addData, and
     * showChartList replaces the data through setData, passing 24 with TimeUnit.HOURS.
     */
    private ChartView chartDataListener = new ChartView() {

        @Override
        public void showChart(ChartData chartData) {
            lineChart.addData(chartData);
        }

        @Override
        public void showChartList(List<ChartData> chartDataList) {

            lineChart.setData(chartDataList, 24, TimeUnit.HOURS);

        }
    };
}
