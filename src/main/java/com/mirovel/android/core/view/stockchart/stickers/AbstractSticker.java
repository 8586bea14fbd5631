package com.mirovel.android.core.view.stockchart.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;

/**
 * A drawing the user glues on an area between two points. The points are held as values (x on the bottom axis,
 * y on the vertical axis) so that the drawing follows the data when the view moves.
 */
public abstract class AbstractSticker {

    private final Context context;
    private final Appearance appearance = new Appearance();
    private Axis.Side verticalAxis = Axis.Side.LEFT;
    private boolean visible = true;

    private double x1 = Double.NaN;
    private double y1 = Double.NaN;
    private double x2 = Double.NaN;
    private double y2 = Double.NaN;

    public AbstractSticker(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public Axis.Side getVerticalAxis() {
        return verticalAxis;
    }

    public void setVerticalAxis(Axis.Side verticalAxis) {
        this.verticalAxis = verticalAxis;
    }

    public boolean getIsVisible() {
        return visible;
    }

    public void setIsVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFirstPoint(double x, double y) {
        this.x1 = x;
        this.y1 = y;
    }

    public void setSecondPoint(double x, double y) {
        this.x2 = x;
        this.y2 = y;
    }

    public double getX1() {
        return x1;
    }

    public double getY1() {
        return y1;
    }

    public double getX2() {
        return x2;
    }

    public double getY2() {
        return y2;
    }

    public void draw(Canvas canvas, Paint paint, Area area) {
        Axis xAxis = area.getBottomAxis();
        Axis yAxis = area.getAxis(verticalAxis);
        if (!visible || Double.isNaN(x1) || Double.isNaN(x2) || !xAxis.hasViewValues() || !yAxis.hasViewValues())
            return;
        RectF plot = area.getPlot().getBounds();
        canvas.save();
        canvas.clipRect(plot);
        appearance.applyOutline(paint);
        drawSticker(canvas, paint, plot,
                xAxis.valueToPixel(x1), yAxis.valueToPixel(y1),
                xAxis.valueToPixel(x2), yAxis.valueToPixel(y2));
        canvas.restore();
    }

    protected abstract void drawSticker(Canvas canvas, Paint paint, RectF plot,
                                        float px1, float py1, float px2, float py2);

    // Draws the line through the two points from the first one on to the plot's edge.
    protected static void drawRay(Canvas canvas, Paint paint, RectF plot,
                                  float px1, float py1, float px2, float py2) {
        float dx = px2 - px1;
        float dy = py2 - py1;
        if (dx == 0 && dy == 0)
            return;
        float reach = (plot.width() + plot.height()) / (float) Math.hypot(dx, dy);
        canvas.drawLine(px1, py1, px1 + dx * Math.max(1f, reach), py1 + dy * Math.max(1f, reach), paint);
    }
}
