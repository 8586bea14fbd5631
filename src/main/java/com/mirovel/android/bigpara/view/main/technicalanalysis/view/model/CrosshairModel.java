/*
 * Holds what a chart crosshair needs to be drawn: a view property, two marker styles, a line style
 * and date formats. The constructor is private, so create is the only way to build one. There are
 * no setters, so each getter returns the reference it was given at creation.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

public class CrosshairModel {

    private CrosshairViewProperty property;
    private ViewPartStyle firstMarker;
    private ViewPartStyle secondMarker;
    private LineStyle style;
    private ChartDateFormats config;



    private CrosshairModel(CrosshairViewProperty property, ViewPartStyle firstMarker, ViewPartStyle secondMarker, LineStyle style, ChartDateFormats config) {
        this.property = property;
        this.firstMarker = firstMarker;
        this.secondMarker = secondMarker;
        this.style = style;
        this.config = config;
    }

    /**
     * Arguments pass through in the same order without checks, so nulls are stored as given.
     */
    public static CrosshairModel create(CrosshairViewProperty property, ViewPartStyle firstMarker, ViewPartStyle secondMarker, LineStyle style, ChartDateFormats config) {
        return new CrosshairModel(property, firstMarker, secondMarker,style, config);
    }

    public CrosshairViewProperty getProperty() {
        return property;
    }

    public ChartDateFormats getConfig() {
        return config;
    }

    public ViewPartStyle getSecondMarker() {
        return secondMarker;
    }

    public ViewPartStyle getFirstMarker() {

        return firstMarker;
    }

    public LineStyle getStyle() {
        return style;
    }
}
