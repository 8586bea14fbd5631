package com.mirovel.android.core.view.stockchart.series;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.points.AbstractPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Points placed one per slot along the x axis: the point at array index i sits at x value i.
 */
public abstract class SeriesBase<T extends AbstractPoint> {

    private String name;
    private boolean visible = true;
    private final Appearance appearance = new Appearance();
    private Axis.Side xAxisSide = Axis.Side.BOTTOM;
    private Axis.Side yAxisSide = Axis.Side.LEFT;
    private int yAxisVirtualId = 0;

    private final List<T> points = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public Axis.Side getXAxisSide() {
        return xAxisSide;
    }

    public void setXAxisSide(Axis.Side xAxisSide) {
        this.xAxisSide = xAxisSide;
    }

    public Axis.Side getYAxisSide() {
        return yAxisSide;
    }

    public void setYAxisSide(Axis.Side yAxisSide) {
        this.yAxisSide = yAxisSide;
    }

    public int getYAxisVirtualId() {
        return yAxisVirtualId;
    }

    public void setYAxisVirtualId(int yAxisVirtualId) {
        this.yAxisVirtualId = yAxisVirtualId;
    }

    public List<T> getPoints() {
        return points;
    }

    public int getPointCount() {
        return points.size();
    }

    public T getPointAt(int index) {
        return points.get(index);
    }

    protected T addPoint(T point) {
        points.add(point);
        return point;
    }

    public int convertToArrayIndex(double xValue) {
        return (int) Math.round(xValue);
    }

    public double convertToScaleIndex(int index) {
        return index;
    }

    /**
     * @return {max, min} of the visible points between the two x values ({NaN, NaN} when there are none)
     */
    public double[] getMaxMin(double fromX, double toX) {
        double max = Double.NaN;
        double min = Double.NaN;
        int from = Math.max(0, (int) Math.floor(fromX));
        int to = Math.min(points.size() - 1, (int) Math.ceil(toX));
        for (int i = from; i <= to; i++) {
            T point = points.get(i);
            if (!point.isVisible())
                continue;
            double[] maxMin = point.getMaxMin();
            if (!Double.isNaN(maxMin[0]) && (Double.isNaN(max) || maxMin[0] > max))
                max = maxMin[0];
            if (!Double.isNaN(maxMin[1]) && (Double.isNaN(min) || maxMin[1] < min))
                min = maxMin[1];
        }
        return new double[] { max, min };
    }

    // Draws the visible points between the x axis' view values, scaled to the y axis' ones.
    public void draw(Canvas canvas, Paint paint, Axis xAxis, Axis yAxis) {
        if (!visible || !xAxis.hasViewValues() || !yAxis.hasViewValues())
            return;
        int from = Math.max(0, (int) Math.floor(xAxis.getViewMin()));
        int to = Math.min(points.size() - 1, (int) Math.ceil(xAxis.getViewMax()));
        if (from > to)
            return;
        float slotWidth = Math.abs(xAxis.valueToPixel(1) - xAxis.valueToPixel(0));
        drawPoints(canvas, paint, xAxis, yAxis, from, to, slotWidth);
    }

    protected abstract void drawPoints(Canvas canvas, Paint paint, Axis xAxis, Axis yAxis,
                                       int from, int to, float slotWidth);
}
