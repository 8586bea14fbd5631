package com.mirovel.android.core.view.stockchart.core;

import android.graphics.RectF;

import java.util.Locale;

/**
 * One side of an area: its size, its grid lines and labels, and the range of values it maps onto the plot.
 */
public class Axis {

    public enum Side {
        LEFT, TOP, RIGHT, BOTTOM;

        public boolean isVertical() {
            return this == LEFT || this == RIGHT;
        }
    }

    public interface ILabelFormatProvider {
        String getAxisLabel(Axis axis, double value);
    }

    private final Area parent;
    private final Side side;
    private final Appearance appearance = new Appearance();
    private final AxisRange axisRange = new AxisRange();
    private ILabelFormatProvider labelFormatProvider;
    private float size = 0f;
    private int linesCount = 3;

    // what the last drawing used
    private final RectF bounds = new RectF();
    private double viewMin = Double.NaN;
    private double viewMax = Double.NaN;

    public Axis(Area parent, Side side) {
        this.parent = parent;
        this.side = side;
    }

    public Area getParent() {
        return parent;
    }

    public Side getSide() {
        return side;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public AxisRange getAxisRange() {
        return axisRange;
    }

    public void setLabelFormatProvider(ILabelFormatProvider labelFormatProvider) {
        this.labelFormatProvider = labelFormatProvider;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getLinesCount() {
        return linesCount;
    }

    public void setLinesCount(int linesCount) {
        this.linesCount = linesCount;
    }

    public RectF getBounds() {
        return bounds;
    }

    public String getLabel(double value) {
        if (labelFormatProvider != null)
            return labelFormatProvider.getAxisLabel(this, value);
        return String.format(Locale.US, "%.2f", value);
    }

    public void setViewValues(double min, double max) {
        this.viewMin = min;
        this.viewMax = max;
    }

    public double getViewMin() {
        return viewMin;
    }

    public double getViewMax() {
        return viewMax;
    }

    public boolean hasViewValues() {
        return !Double.isNaN(viewMin) && !Double.isNaN(viewMax) && viewMax > viewMin;
    }

    // The values this axis shows at evenly spaced grid lines, the ends left out.
    public double[] getLineValues() {
        double[] values = new double[Math.max(0, linesCount)];
        for (int i = 0; i < values.length; i++)
            values[i] = viewMin + (viewMax - viewMin) * (i + 1) / (values.length + 1);
        return values;
    }

    public float valueToPixel(double value) {
        RectF plot = parent.getPlot().getBounds();
        double ratio = (value - viewMin) / (viewMax - viewMin);
        if (side.isVertical())
            return (float) (plot.bottom - ratio * plot.height());
        return (float) (plot.left + ratio * plot.width());
    }

    public double pixelToValue(float pixel) {
        RectF plot = parent.getPlot().getBounds();
        double ratio;
        if (side.isVertical())
            ratio = (plot.bottom - pixel) / plot.height();
        else
            ratio = (pixel - plot.left) / plot.width();
        return viewMin + ratio * (viewMax - viewMin);
    }
}
