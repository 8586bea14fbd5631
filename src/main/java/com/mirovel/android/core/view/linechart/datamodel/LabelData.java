/*
 * Holds one text label: its anchor coordinates, its text and the Paint alignment that places the
 * text relative to the x coordinate.
 */
package com.mirovel.android.core.view.linechart.datamodel;

import android.graphics.Paint;

public class LabelData {
    private float x;
    private float y;
    private String value;
    private Paint.Align align;

    public LabelData(float x, float y, String value, Paint.Align align) {
        this.x = x;
        this.y = y;
        this.value = value;
        this.align = align;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public String getValue() {
        return value;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
