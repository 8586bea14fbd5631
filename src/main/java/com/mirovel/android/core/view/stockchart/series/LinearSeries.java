package com.mirovel.android.core.view.stockchart.series;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.points.LinePoint;

/**
 * A line through the points' values; a point that is not visible breaks the line.
 */
public class LinearSeries extends SeriesBase<LinePoint> {

    private boolean pointsVisible = true;
    private final Appearance pointAppearance = new Appearance();

    public boolean isPointsVisible() {
        return pointsVisible;
    }

    public void setPointsVisible(boolean pointsVisible) {
        this.pointsVisible = pointsVisible;
    }

    public Appearance getPointAppearance() {
        return pointAppearance;
    }

    public LinePoint addPoint(double value) {
        return addPoint(new LinePoint(value));
    }

    public LinePoint addPoint(double open, double high, double low, double close) {
        return addPoint(new LinePoint(open, high, low, close));
    }

    @Override
    protected void drawPoints(Canvas canvas, Paint paint, Axis xAxis, Axis yAxis,
                              int from, int to, float slotWidth) {
        Path path = new Path();
        boolean started = false;
        for (int i = from; i <= to; i++) {
            LinePoint point = getPointAt(i);
            if (!point.isVisible() || Double.isNaN(point.getValue())) {
                started = false;
                continue;
            }
            float x = xAxis.valueToPixel(convertToScaleIndex(i));
            float y = yAxis.valueToPixel(point.getValue());
            if (started)
                path.lineTo(x, y);
            else
                path.moveTo(x, y);
            started = true;
        }
        getAppearance().applyOutline(paint);
        canvas.drawPath(path, paint);

        if (pointsVisible) {
            pointAppearance.applyOutline(paint);
            float radius = Math.max(1f, pointAppearance.getOutlineWidth());
            for (int i = from; i <= to; i++) {
                LinePoint point = getPointAt(i);
                if (point.isVisible() && !Double.isNaN(point.getValue()))
                    canvas.drawCircle(xAxis.valueToPixel(convertToScaleIndex(i)),
                            yAxis.valueToPixel(point.getValue()), radius, paint);
            }
        }
    }
}
