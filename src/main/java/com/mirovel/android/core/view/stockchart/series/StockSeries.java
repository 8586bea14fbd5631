package com.mirovel.android.core.view.stockchart.series;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.points.StockPoint;

/**
 * Open, high, low and close per point, drawn as candlesticks or as OHLC bars; rising ones green, falling ones red.
 */
public class StockSeries extends SeriesBase<StockPoint> {

    public enum ViewType {
        CANDLESTICK, BAR
    }

    private static final int RISE_COLOR = Color.rgb(0, 153, 0);
    private static final int FALL_COLOR = Color.rgb(204, 0, 0);

    private ViewType viewType = ViewType.CANDLESTICK;

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public StockPoint addPoint(double open, double high, double low, double close) {
        return addPoint(new StockPoint(open, high, low, close));
    }

    @Override
    protected void drawPoints(Canvas canvas, Paint paint, Axis xAxis, Axis yAxis,
                              int from, int to, float slotWidth) {
        float halfWidth = slotWidth * 0.35f;
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setStrokeWidth(Math.max(1f, getAppearance().getOutlineWidth()));
        for (int i = from; i <= to; i++) {
            StockPoint point = getPointAt(i);
            if (!point.isVisible())
                continue;
            float x = xAxis.valueToPixel(convertToScaleIndex(i));
            float open = yAxis.valueToPixel(point.getOpen());
            float high = yAxis.valueToPixel(point.getHigh());
            float low = yAxis.valueToPixel(point.getLow());
            float close = yAxis.valueToPixel(point.getClose());
            paint.setColor(point.getClose() >= point.getOpen() ? RISE_COLOR : FALL_COLOR);

            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(x, high, x, low, paint);
            if (viewType == ViewType.CANDLESTICK) {
                paint.setStyle(Paint.Style.FILL);
                float top = Math.min(open, close);
                float bottom = Math.max(open, close);
                if (bottom - top < 1f)
                    bottom = top + 1f;
                canvas.drawRect(x - halfWidth, top, x + halfWidth, bottom, paint);
            } else {
                canvas.drawLine(x - halfWidth, open, x, open, paint);
                canvas.drawLine(x, close, x + halfWidth, close, paint);
            }
        }
    }
}
