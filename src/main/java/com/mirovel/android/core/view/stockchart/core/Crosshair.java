package com.mirovel.android.core.view.stockchart.core;

import android.graphics.Color;

/**
 * The lines that follow the user's touch over the chart, with a label for the touched values.
 */
public class Crosshair {

    public interface ILabelFormatProvider {
        String getLabel(Crosshair crosshair, Plot plot, double xValue, double yValue);
    }

    private final Appearance appearance = new Appearance();
    private ILabelFormatProvider labelFormatProvider;
    private boolean visible = true;
    private boolean drawVertical = true;
    private boolean drawHorizontal = true;
    private float x = Float.NaN;
    private float y = Float.NaN;

    public Crosshair() {
        appearance.setFillColors(Color.WHITE);
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public ILabelFormatProvider getLabelFormatProvider() {
        return labelFormatProvider;
    }

    public void setLabelFormatProvider(ILabelFormatProvider labelFormatProvider) {
        this.labelFormatProvider = labelFormatProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDrawVertical() {
        return drawVertical;
    }

    public void setDrawVertical(boolean drawVertical) {
        this.drawVertical = drawVertical;
    }

    public boolean isDrawHorizontal() {
        return drawHorizontal;
    }

    public void setDrawHorizontal(boolean drawHorizontal) {
        this.drawHorizontal = drawHorizontal;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean hasPosition() {
        return !Float.isNaN(x) && !Float.isNaN(y);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
