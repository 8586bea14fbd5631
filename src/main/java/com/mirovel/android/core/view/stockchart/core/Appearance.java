package com.mirovel.android.core.view.stockchart.core;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * How a chart part is painted: its fill (one color, or two for a vertical gradient), its outline and its font.
 */
public class Appearance {

    public enum OutlineStyle {
        SOLID, DASH, DOT
    }

    public enum FontStyle {
        NORMAL, BOLD, ITALIC, BOLD_ITALIC
    }

    public static class Font {
        private int color = Color.BLACK;
        private float size = 20f;
        private Typeface typeface = Typeface.DEFAULT;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public float getSize() {
            return size;
        }

        public void setSize(float size) {
            this.size = size;
        }

        public void fromFamilyName(String familyName, FontStyle style) {
            int typefaceStyle = Typeface.NORMAL;
            if (style == FontStyle.BOLD)
                typefaceStyle = Typeface.BOLD;
            else if (style == FontStyle.ITALIC)
                typefaceStyle = Typeface.ITALIC;
            else if (style == FontStyle.BOLD_ITALIC)
                typefaceStyle = Typeface.BOLD_ITALIC;
            this.typeface = Typeface.create(familyName, typefaceStyle);
        }

        public void applyTo(Paint paint) {
            paint.setShader(null);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setTextSize(size);
            paint.setTypeface(typeface);
        }
    }

    private int[] fillColors = { Color.TRANSPARENT };
    private int outlineColor = Color.BLACK;
    private float outlineWidth = 1f;
    private OutlineStyle outlineStyle = OutlineStyle.SOLID;
    private final Font font = new Font();

    public int[] getFillColors() {
        return fillColors;
    }

    public void setFillColors(int... colors) {
        if (colors == null || colors.length == 0)
            colors = new int[] { Color.TRANSPARENT };
        this.fillColors = colors;
    }

    public int getPrimaryFillColor() {
        return fillColors[0];
    }

    public void setPrimaryFillColor(int color) {
        if (fillColors.length > 1)
            setFillColors(color, fillColors[1]);
        else
            setFillColors(color);
    }

    public int getSecondaryFillColor() {
        return fillColors.length > 1 ? fillColors[1] : fillColors[0];
    }

    public void setSecondaryFillColor(int color) {
        setFillColors(getPrimaryFillColor(), color);
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public OutlineStyle getOutlineStyle() {
        return outlineStyle;
    }

    public void setOutlineStyle(OutlineStyle outlineStyle) {
        this.outlineStyle = outlineStyle;
    }

    public Font getFont() {
        return font;
    }

    // Fill, outline and text all take the one color.
    public void setAllColors(int color) {
        setFillColors(color);
        setOutlineColor(color);
        font.setColor(color);
    }

    public void applyFill(Paint paint, RectF rect) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (fillColors.length > 1 && getPrimaryFillColor() != getSecondaryFillColor()) {
            paint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom,
                    getPrimaryFillColor(), getSecondaryFillColor(), Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            paint.setColor(getPrimaryFillColor());
        }
    }

    public void applyOutline(Paint paint) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(outlineColor);
        paint.setStrokeWidth(outlineWidth);
        if (outlineStyle == OutlineStyle.DASH)
            paint.setPathEffect(new DashPathEffect(new float[] { 10f, 5f }, 0));
        else if (outlineStyle == OutlineStyle.DOT)
            paint.setPathEffect(new DashPathEffect(new float[] { 2f, 4f }, 0));
        else
            paint.setPathEffect(null);
    }
}
