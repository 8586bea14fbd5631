package com.mirovel.android.core.view.stockchart.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;

/**
 * A trend line between the two points.
 */
public class SimpleGuideSticker extends AbstractSticker {

    public SimpleGuideSticker(Context context) {
        super(context);
    }

    /**
     * A copy of the sticker moved up by the given pixels, glued on the area when add is true.
     */
    public SimpleGuideSticker getParallel(Area area, SimpleGuideSticker sticker, float offsetPixels, boolean add) {
        SimpleGuideSticker parallel = new SimpleGuideSticker(getContext());
        parallel.setVerticalAxis(sticker.getVerticalAxis());
        parallel.getAppearance().setFillColors(sticker.getAppearance().getFillColors());
        parallel.getAppearance().setOutlineColor(sticker.getAppearance().getOutlineColor());
        parallel.getAppearance().setOutlineWidth(sticker.getAppearance().getOutlineWidth());
        parallel.getAppearance().setOutlineStyle(sticker.getAppearance().getOutlineStyle());

        Axis yAxis = area.getAxis(sticker.getVerticalAxis());
        double offset = 0;
        if (yAxis.hasViewValues() && area.getPlot().getBounds().height() > 0)
            offset = offsetPixels * (yAxis.getViewMax() - yAxis.getViewMin()) / area.getPlot().getBounds().height();

        parallel.setFirstPoint(sticker.getX1(), sticker.getY1() + offset);
        parallel.setSecondPoint(sticker.getX2(), sticker.getY2() + offset);
        if (add)
            area.getStickers().add(parallel);
        return parallel;
    }

    @Override
    protected void drawSticker(Canvas canvas, Paint paint, RectF plot,
                               float px1, float py1, float px2, float py2) {
        canvas.drawLine(px1, py1, px2, py2, paint);
    }
}
