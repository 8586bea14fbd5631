package com.mirovel.android.core.view.stockchart.series;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.points.BarPoint;

/**
 * A bar per point, from its low value to its high one.
 */
public class BarSeries extends SeriesBase<BarPoint> {

    public BarPoint addPoint(double low, double high) {
        return addPoint(new BarPoint(low, high));
    }

    @Override
    protected void drawPoints(Canvas canvas, Paint paint, Axis xAxis, Axis yAxis,
                              int from, int to, float slotWidth) {
        float halfWidth = slotWidth * 0.35f;
        RectF rect = new RectF();
        for (int i = from; i <= to; i++) {
            BarPoint point = getPointAt(i);
            if (!point.isVisible())
                continue;
            float x = xAxis.valueToPixel(convertToScaleIndex(i));
            float low = yAxis.valueToPixel(point.getValueAt(0));
            float high = yAxis.valueToPixel(point.getValueAt(1));
            rect.set(x - halfWidth, Math.min(low, high), x + halfWidth, Math.max(low, high));
            getAppearance().applyFill(paint, rect);
            canvas.drawRect(rect, paint);
            getAppearance().applyOutline(paint);
            canvas.drawRect(rect, paint);
        }
    }
}
