/*
 * Resolves a chart line's two colors and its stroke width from resources once, at creation, so
 * every later read is a plain field return.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import android.content.Context;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.SizeUnit;

public class LineStyle {
    private float strokeWidth;
    private int pozitifColor;
    private int negetifColor;

    /**
     * Colors come back as packed ARGB ints, and the width, given in dp, is converted to pixels for
     * this context, so create's 1 becomes one dp in pixels. getVolumeColor returns the
     * negative-resource color and getLineColor returns the positive one.
     */
    private LineStyle(Context context, int negetifColor, int pozitifColor, int strokeWidth) {
        this.negetifColor = context.getResources().getColor(negetifColor);
        this.pozitifColor = context.getResources().getColor(pozitifColor);
        this.strokeWidth = SizeUnit.DP.toPixelsFloat(context, strokeWidth);
    }


    public static LineStyle create(Context context) {
        return new LineStyle(context, R.color.red_negative, R.color.positive_color, 1);
    }


    public int getVolumeColor() {
        return negetifColor;
    }

    public int getLineColor() {
        return pozitifColor;
    }

    public float getLineWidth() {
        return strokeWidth;
    }
}
