package com.mirovel.android.core.view.stockchart.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Fibonacci levels (23.6%, 38.2%, 50%, 61.8%) of the move between the two points: as horizontal lines
 * (retracement), as lines from the first point (fans) or as arcs around the second point (arcs).
 */
public class FibonacciSticker extends AbstractSticker {

    public enum Type {
        RETRACEMENT, FANS, ARCS
    }

    private static final float[] LEVELS = { 0.236f, 0.382f, 0.5f, 0.618f };

    private Type type = Type.RETRACEMENT;

    public FibonacciSticker(Context context) {
        super(context);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    protected void drawSticker(Canvas canvas, Paint paint, RectF plot,
                               float px1, float py1, float px2, float py2) {
        canvas.drawLine(px1, py1, px2, py2, paint);
        if (type == Type.FANS) {
            for (float level : LEVELS)
                drawRay(canvas, paint, plot, px1, py1, px2, py2 - (py2 - py1) * level);
        } else if (type == Type.ARCS) {
            float radius = (float) Math.hypot(px2 - px1, py2 - py1);
            float towardsFirst = (float) Math.toDegrees(Math.atan2(py1 - py2, px1 - px2));
            for (float level : LEVELS) {
                float r = radius * level;
                canvas.drawArc(new RectF(px2 - r, py2 - r, px2 + r, py2 + r),
                        towardsFirst - 90f, 180f, false, paint);
            }
        } else {
            float left = Math.min(px1, px2);
            canvas.drawLine(left, py1, plot.right, py1, paint);
            canvas.drawLine(left, py2, plot.right, py2, paint);
            for (float level : LEVELS) {
                float y = py2 + (py1 - py2) * level;
                canvas.drawLine(left, y, plot.right, y, paint);
            }
        }
    }
}
