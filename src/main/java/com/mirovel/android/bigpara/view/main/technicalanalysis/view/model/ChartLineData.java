/*
 * Wraps one drawable chart line. It resolves a color resource once and converts a size to pixels,
 * then sets up a LinearSeries as a plain solid outline on the left Y axis, with no point markers
 * and transparent fills. ElementViewData and its subclasses keep these objects in maps keyed by
 * line name and read the series for plotting.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import android.content.Context;
import android.graphics.Color;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.series.LinearSeries;

public class ChartLineData {
    private LinearSeries series;
    private float lineStrokeWidth;
    private int color;
    private String name;

    private ChartLineData(Context context, String name, int colorId, int sizeDpResId) {
        this.name = name;
        // Resolves the resource id to an ARGB int once, so the series outline and getColor share
        // the same value.
        this.color = context.getResources().getColor(colorId);
        this.lineStrokeWidth = SizeUnit.DP.toPixelsFloat(context, sizeDpResId);
        this.series = new LinearSeries();
        this.series.setPointsVisible(false);
        this.series.setName(name);
        this.series.getAppearance().setOutlineColor(color);
        this.series.getAppearance().setOutlineWidth(lineStrokeWidth);
        this.series.getAppearance().setOutlineStyle(Appearance.OutlineStyle.SOLID);
        // Both fills are transparent so only the outline stroke shows, which draws a line rather
        // than a filled area.
        this.series.getAppearance().setPrimaryFillColor(Color.TRANSPARENT);
        this.series.getAppearance().setSecondaryFillColor(Color.TRANSPARENT);
        this.series.setYAxisSide(Axis.Side.LEFT);
    }

    /**
     * This is the only way to build an instance, because the constructor is private.
     */
    public static ChartLineData create(Context context,
                                       String name,
                                       int colorId,
                                       int sizeDpResId) {
        return new ChartLineData(context, name, colorId, sizeDpResId);
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public LinearSeries getSeries() {
        return series;
    }

    @Override
    public String toString() {
        return "LineData{" +
                "linearSeries=" + series +
                ", lineStrokeWidth=" + lineStrokeWidth +
                ", color=" + color +
                ", lineName='" + name + '\'' +
                '}';
    }
}
