package com.mirovel.android.core.view.stockchart.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Speed resistance lines: from the first point through the second one and through the points at one and two
 * thirds of the rise at the second point's x.
 */
public class SpeedLinesSticker extends AbstractSticker {

    public SpeedLinesSticker(Context context) {
        super(context);
    }

    @Override
    protected void drawSticker(Canvas canvas, Paint paint, RectF plot,
                               float px1, float py1, float px2, float py2) {
        drawRay(canvas, paint, plot, px1, py1, px2, py2);
        drawRay(canvas, paint, plot, px1, py1, px2, py1 + (py2 - py1) * 2f / 3f);
        drawRay(canvas, paint, plot, px1, py1, px2, py1 + (py2 - py1) / 3f);
    }
}
