/*
 * Immutable style for the crosshair overlay: which lines to draw, their stroke, and the label
 * colors and size. The private constructor converts sizes through SizeUnit.DP and resolves color
 * resources once, so the getters return ready pixel and ARGB values.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import android.content.Context;

import com.mirovel.android.core.base.SizeUnit;

public class CrosshairViewProperty {
    public enum CrosshairType {
        NONE, VERTICAL, HORIZONTAL, VERTICAL_HORIZONTAL
    }

    private CrosshairType type;
    private float thickness;
    private int primaryColor;
    private int secondaryColor;
    private float size;

    private CrosshairViewProperty(Context context, CrosshairType type, int thicknessResId, int primaryColorResId, int secondaryColorResId, int sizeDpResId) {
        this.type = type;
        this.thickness = SizeUnit.DP.toPixelsFloat(context, thicknessResId);
        this.primaryColor = context.getResources().getColor(primaryColorResId);
        this.secondaryColor = context.getResources().getColor(secondaryColorResId);
        this.size = SizeUnit.DP.toPixelsFloat(context, sizeDpResId);
    }

    public static CrosshairViewProperty create(Context context, CrosshairType type, int thicknessResId, int primaryColorResId, int secondaryColorResId, int sizeDpResId) {
        return new CrosshairViewProperty(context, type, thicknessResId, primaryColorResId, secondaryColorResId, sizeDpResId);
    }

    /**
     * The getter names differ from the fields. The outline color is the primary color, the font
     * color is the secondary color, the font size is the converted size, and the outline width is
     * the converted thickness.
     */
    public int getOutlineColor() {
        return primaryColor;
    }

    public CrosshairType getCrosshairType() {
        return type;
    }

    public int getFontColor() {
        return secondaryColor;
    }

    public float getFontSize() {
        return size;
    }

    public float getOutlineWidth() {
        return thickness;
    }
}
