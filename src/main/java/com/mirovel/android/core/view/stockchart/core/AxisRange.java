package com.mirovel.android.core.view.stockchart.core;

/**
 * The values an axis shows. An auto range follows the data; moving or zooming it fixes the view values.
 */
public class AxisRange {

    private boolean auto = true;
    private boolean movable = false;
    private boolean zoomable = false;

    private double autoMin = Double.NaN;
    private double autoMax = Double.NaN;
    private double viewMin = Double.NaN;
    private double viewMax = Double.NaN;

    private double maxViewLength = Double.NaN;
    private double minViewLength = Double.NaN;

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public boolean isMovable() {
        return movable;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    // NaN leaves that bound open.
    public void setMaxMinViewLength(double maxViewLength, double minViewLength) {
        this.maxViewLength = maxViewLength;
        this.minViewLength = minViewLength;
    }

    public void resetAutoValues() {
        autoMin = Double.NaN;
        autoMax = Double.NaN;
    }

    // Widens the auto values so that they hold max and min.
    public void expandAutoValues(double max, double min) {
        if (!Double.isNaN(max) && (Double.isNaN(autoMax) || max > autoMax))
            autoMax = max;
        if (!Double.isNaN(min) && (Double.isNaN(autoMin) || min < autoMin))
            autoMin = min;
    }

    public double getMinViewValue() {
        return auto || Double.isNaN(viewMin) ? autoMin : viewMin;
    }

    public double getMaxViewValue() {
        return auto || Double.isNaN(viewMax) ? autoMax : viewMax;
    }

    public void setViewValues(double min, double max) {
        double length = max - min;
        if (!Double.isNaN(maxViewLength) && length > maxViewLength) {
            double center = (max + min) / 2;
            min = center - maxViewLength / 2;
            max = center + maxViewLength / 2;
        } else if (!Double.isNaN(minViewLength) && length < minViewLength) {
            double center = (max + min) / 2;
            min = center - minViewLength / 2;
            max = center + minViewLength / 2;
        }
        viewMin = min;
        viewMax = max;
        auto = false;
    }

    public void move(double delta) {
        if (!movable || Double.isNaN(getMinViewValue()))
            return;
        setViewValues(getMinViewValue() + delta, getMaxViewValue() + delta);
    }

    // factor < 1 zooms in, > 1 zooms out, around the center of the view.
    public void zoom(double factor) {
        if (!zoomable || Double.isNaN(getMinViewValue()))
            return;
        double center = (getMinViewValue() + getMaxViewValue()) / 2;
        double half = (getMaxViewValue() - getMinViewValue()) * factor / 2;
        setViewValues(center - half, center + half);
    }
}
