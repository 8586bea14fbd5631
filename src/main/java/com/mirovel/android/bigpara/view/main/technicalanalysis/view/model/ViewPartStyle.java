/*
 * Holds the drawing settings for one part of a technical-analysis chart: its share of the height,
 * the line, grid and box outlines, two rules, markers and label size. A ViewPartStyleBuilder comes
 * from createLowerBuilder or createUpperBuilder, whose constructor fills every field with
 * part-specific defaults. Callers may then chain setters and call build, which copies the
 * builder's fields into a ViewPartStyle that exposes them only through getters. Setters resolve
 * color resource ids and convert dp sizes to pixels when called, using the builder's Context, so a
 * built style holds ready color ints and pixel sizes. The getters use chart-axis names that map
 * onto the builder's field names; for example, the left axis reads the upper rule fields.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import android.content.Context;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.stockchart.core.Appearance;

public class ViewPartStyle {
    /**
     * Share of the chart's height for this part: 0.7 in the upper default and 0.3 in the lower, so
     * the two defaults add up to 1.
     */
    private float heightRatio;
    private int upperLineColor;
    private int upperLineAccentColor;
    private float upperLineWidth;
    private Appearance.OutlineStyle upperLineStyle;
    private int lowerLineColor;
    private int lowerLineAccentColor;
    private float lowerLineWidth;
    private Appearance.OutlineStyle lowerLineStyle;
    private int gridColor;
    private float gridWidth;
    private Appearance.OutlineStyle gridStyle;
    private int boxColor;
    private float boxWidth;
    private Appearance.OutlineStyle boxStyle;
    private float upperRuleWidth;
    private float markerSize;
    private float labelSize;
    private float lowerRuleWidth;
    private float upperRuleSpacing;
    private float lowerRuleSpacing;
    private float markerSpacing;
    private int labelColor;
    private int markerColor;
    private int lowerRuleColor;
    /**
     * The two rule counts are stored two lower than the number given to the builder, while
     * markerCount is stored as given.
     */
    private int upperRuleLineCount;
    private int markerCount;
    private int lowerRuleLineCount;

    /**
     * Copies each builder field one to one, so setters called on the builder after build do not
     * change a style that already exists.
     */
    private ViewPartStyle(ViewPartStyleBuilder builder) {
        heightRatio = builder.heightRatio;
        upperLineColor = builder.upperLineColor;
        upperLineAccentColor = builder.upperLineAccentColor;
        upperLineWidth = builder.upperLineWidth;
        upperLineStyle = builder.upperLineStyle;
        lowerLineColor = builder.lowerLineColor;
        lowerLineAccentColor = builder.lowerLineAccentColor;
        lowerLineWidth = builder.lowerLineWidth;
        lowerLineStyle = builder.lowerLineStyle;
        gridColor = builder.gridColor;
        gridWidth = builder.gridWidth;
        gridStyle = builder.gridStyle;
        boxColor = builder.boxColor;
        boxWidth = builder.boxWidth;
        boxStyle = builder.boxStyle;
        upperRuleWidth = builder.upperRuleWidth;
        markerSize = builder.markerSize;
        labelSize = builder.labelSize;
        lowerRuleWidth = builder.lowerRuleWidth;
        upperRuleSpacing = builder.upperRuleSpacing;
        lowerRuleSpacing = builder.lowerRuleSpacing;
        markerSpacing = builder.markerSpacing;
        labelColor = builder.labelColor;
        markerColor = builder.markerColor;
        lowerRuleColor = builder.lowerRuleColor;
        upperRuleLineCount = builder.upperRuleLineCount;
        markerCount = builder.markerCount;
        lowerRuleLineCount = builder.lowerRuleLineCount;
    }

    public static class ViewPartStyleBuilder {
        /**
         * Every setter uses this to resolve colors and convert dp, which is why the constructor
         * assigns it before calling any setter.
         */
        private Context context;
        private float heightRatio;
        private int upperLineColor;
        private int upperLineAccentColor;
        private float upperLineWidth;
        private Appearance.OutlineStyle upperLineStyle;
        private int lowerLineColor;
        private int lowerLineAccentColor;
        private float lowerLineWidth;
        private Appearance.OutlineStyle lowerLineStyle;
        private int gridColor;
        private float gridWidth;
        private Appearance.OutlineStyle gridStyle;
        private int boxColor;
        private float boxWidth;
        private Appearance.OutlineStyle boxStyle;
        private float upperRuleWidth;
        private float markerSize;
        private float labelSize;
        private float lowerRuleWidth;
        private float upperRuleSpacing;
        private float lowerRuleSpacing;
        private float markerSpacing;
        private int labelColor;
        private int markerColor;
        private int lowerRuleColor;
        private int upperRuleLineCount;
        private int lowerRuleLineCount;
        private int markerCount;

        /**
         * Reached only through the two static factories. Both branches call every setter group, so
         * no field keeps its Java default. They differ in height ratio, rule line count (3 against
         * 5) and marker settings.
         */
        private ViewPartStyleBuilder(Context context, ChartViewPart chartViewPart) {
            this.context = context;
            if (chartViewPart == ChartViewPart.LOWER) {
                setHeightRatio(0.3f);
                // In the lower default the lines, grid and box all get width 0 and the transparent
                // color resource.
                setUpperLine(R.color.transparent, R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                setLowerLine(R.color.transparent, R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                setGridLine(R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                setOuterBox(R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                setUpperRule(48, 8, 3, R.color.white);
                setLowerRule(48, 8, 3, R.color.white);
                // Lower markers use 0 dp spacing and the transparent color, while the upper
                // default uses 16 dp size, 8 dp spacing and white.
                setMarker(5, 0, 6, R.color.transparent);
                setLabelSizeDp(10);
            } else {
                // The upper part takes 0.7 of the height and asks for five rule lines, which
                // setUpperRule stores as 3.
                setHeightRatio(0.7f);
                setUpperLine(R.color.transparent, R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                setLowerLine(R.color.transparent, R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                setGridLine(R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                setOuterBox(R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                setUpperRule(48, 8, 5, R.color.white);
                setLowerRule(48, 8, 5, R.color.white);
                setMarker(16, 8, 6, R.color.white);
                setLabelSizeDp(10);
            }
        }

        /**
         * Sets the values returned by getLeftAxisSize, getTopAxisSize, getLeftAxisLinesCount and
         * getLeftAxisFontColor.
         */
        public ViewPartStyleBuilder setUpperRule(int upperRuleWidthDp, int upperRuleSpacingDp, int upperRuleLineCount, int labelColorResId) {
            this.upperRuleWidth = SizeUnit.DP.toPixelsFloat(context, upperRuleWidthDp);
            this.upperRuleSpacing = SizeUnit.DP.toPixelsFloat(context, upperRuleSpacingDp);
            // Stores two fewer than requested, so the upper default 5 becomes 3 and the lower
            // default 3 becomes 1. No check is made here, unlike setRuleLineCount, so passing 1
            // stores -1.
            this.upperRuleLineCount = upperRuleLineCount - 2;
            // The color is resolved now into a color int, and Resources throws NotFoundException
            // at this call for an id it does not know.
            this.labelColor = context.getResources().getColor(labelColorResId);
            return this;
        }

        /**
         * Works like setUpperRule but feeds the right-axis getters. The last argument fills
         * lowerRuleColor rather than labelColor, and the spacing is returned by
         * getRightAxisFontSize.
         */
        public ViewPartStyleBuilder setLowerRule(int lowerRuleWidthDp, int lowerRuleSpacingDp, int lowerRuleLineCount, int lowerRuleColorResId) {
            this.lowerRuleWidth = SizeUnit.DP.toPixelsFloat(context, lowerRuleWidthDp);
            this.lowerRuleSpacing = SizeUnit.DP.toPixelsFloat(context, lowerRuleSpacingDp);
            this.lowerRuleLineCount = lowerRuleLineCount - 2;
            this.lowerRuleColor = context.getResources().getColor(lowerRuleColorResId);

            return this;
        }

        /**
         * Feeds the bottom-axis getters: size goes to getBottomAxisSize, spacing to
         * getBottomAxisFontSize, count to getBottomAxisLinesCount and color to
         * getBottomAxisFontColor.
         */
        public ViewPartStyleBuilder setMarker(int markerSizeDp, int markerSpacingDp, int markerLineCount, int colorResId) {
            this.markerSize = SizeUnit.DP.toPixelsFloat(context, markerSizeDp);
            this.markerSpacing = SizeUnit.DP.toPixelsFloat(context, markerSpacingDp);
            // Unlike the rule counts, the marker count is kept as passed, so the default 6 is
            // returned as 6.
            this.markerCount = markerLineCount;
            this.markerColor = context.getResources().getColor(colorResId);
            return this;
        }

        /**
         * getHorizontalGridColor, getHorizontalGridStyle and getHorizontalGridWidth return the box
         * values set here.
         */
        public ViewPartStyleBuilder setOuterBox(int boxColorResId, int boxWidthDp, Appearance.OutlineStyle style) {
            this.boxColor = context.getResources().getColor(boxColorResId);
            this.boxWidth = SizeUnit.DP.toPixelsFloat(context, boxWidthDp);
            this.boxStyle = style;
            return this;
        }

        /**
         * The values set here are returned by the three vertical-grid getters.
         */
        public ViewPartStyleBuilder setGridLine(int gridColorResId, int gridWidthDp, Appearance.OutlineStyle style) {
            this.gridColor = context.getResources().getColor(gridColorResId);
            this.gridWidth = SizeUnit.DP.toPixelsFloat(context, gridWidthDp);
            this.gridStyle = style;
            return this;
        }

        /**
         * The plot-outline getters return these values, and the accent color is what
         * getPlotFillColors returns.
         */
        public ViewPartStyleBuilder setLowerLine(int lowerLineColorResId, int lowerLineAccentColorResId, int lowerLineWidthDp, Appearance.OutlineStyle style) {
            this.lowerLineColor = context.getResources().getColor(lowerLineColorResId);
            this.lowerLineAccentColor = context.getResources().getColor(lowerLineAccentColorResId);
            this.lowerLineWidth = SizeUnit.DP.toPixelsFloat(context, lowerLineWidthDp);
            this.lowerLineStyle = style;
            return this;
        }

        /**
         * These values are returned by getOutlineColor, getFillColors, getOutlineStyle and
         * getOutlineWidth.
         */
        public ViewPartStyleBuilder setUpperLine(int upperLineColorResId, int upperLineAccentColorResId, int upperLineWidthDp, Appearance.OutlineStyle style) {
            this.upperLineColor = context.getResources().getColor(upperLineColorResId);
            this.upperLineAccentColor = context.getResources().getColor(upperLineAccentColorResId);
            this.upperLineWidth = SizeUnit.DP.toPixelsFloat(context, upperLineWidthDp);
            this.upperLineStyle = style;
            return this;
        }

        /**
         * The argument is a dp number converted to pixels, with no resource lookup; the result is
         * what getLeftAxisFontSize returns.
         */
        public ViewPartStyleBuilder setLabelSizeDp(int labelSizeDpResId) {
            this.labelSize = SizeUnit.DP.toPixelsFloat(context, labelSizeDpResId);
            return this;
        }

        /**
         * Can be called more than once, and each call makes a new style from the builder's current
         * values.
         */
        public ViewPartStyle build() {
            return new ViewPartStyle(this);
        }

        public ViewPartStyleBuilder setHeightRatio(float percent) {
            // Only the upper bound is checked: 1.0 itself is accepted, and zero or negative values
            // are stored unchanged.
            if (percent > 1) {
                throw new IllegalArgumentException("Percentage cannot be bigger than 1. It must be between 0.0 - 1.0");
            }
            this.heightRatio = percent;
            return this;
        }

        /**
         * Skips the range check, so any float is stored, including values above 1.
         */
        public ViewPartStyleBuilder setHeightRatioUnchecked(float percent) {
            this.heightRatio = percent;
            return this;
        }

        public ViewPartStyleBuilder setUpperRuleWidth(int upperRuleWidthDp) {
            this.upperRuleWidth = SizeUnit.DP.toPixelsFloat(context, upperRuleWidthDp);
            return this;
        }

        public ViewPartStyleBuilder setLabelColor(int labelColorResId) {
            this.labelColor = context.getResources().getColor(labelColorResId);
            return this;
        }

        public ViewPartStyleBuilder setMarkerColor(int markerColorResId) {
            this.markerColor = context.getResources().getColor(markerColorResId);
            return this;
        }

        public ViewPartStyleBuilder setMarkerSize(int markerSizeDp) {
            this.markerSize = SizeUnit.DP.toPixelsFloat(context, markerSizeDp);
            return this;
        }

        /**
         * Changes only the upper rule count; the lower count can be changed only through
         * setLowerRule. For example, 4 stores 2, 2 stores 0, and anything below 2 throws.
         */
        public ViewPartStyleBuilder setRuleLineCount(int lineCount) {
            if (lineCount < 2) {
                throw new IllegalArgumentException("Line count cannot be smaller than 2");
            }
            this.upperRuleLineCount = lineCount - 2;
            return this;
        }

        public ViewPartStyleBuilder setLowerRuleWidth(int lowerRuleWidthDp) {
            this.lowerRuleWidth = SizeUnit.DP.toPixelsFloat(context, lowerRuleWidthDp);
            return this;
        }
    }

    /**
     * Returns a new builder preloaded with the lower-part defaults each time it is called.
     */
    public static ViewPartStyleBuilder createLowerBuilder(Context context) {
        return new ViewPartStyleBuilder(context, ChartViewPart.LOWER);
    }

    public static ViewPartStyleBuilder createUpperBuilder(Context context) {
        return new ViewPartStyleBuilder(context, ChartViewPart.UPPER);
    }

    /**
     * The vertical-grid getters return the values given to setGridLine.
     */
    public int getVerticalGridColor() {
        return gridColor;
    }

    public Appearance.OutlineStyle getVerticalGridStyle() {
        return gridStyle;
    }

    public float getVerticalGridWidth() {
        return gridWidth;
    }

    public int getOutlineColor() {
        return upperLineColor;
    }

    public int getFillColors() {
        return upperLineAccentColor;
    }

    public Appearance.OutlineStyle getOutlineStyle() {
        return upperLineStyle;
    }

    public float getOutlineWidth() {
        return upperLineWidth;
    }

    /**
     * The count as passed to setMarker, with no reduction.
     */
    public int getBottomAxisLinesCount() {
        return markerCount;
    }

    public float getBottomAxisSize() {
        return markerSize;
    }

    public int getBottomAxisFontColor() {
        return markerColor;
    }

    /**
     * Returns the marker spacing in pixels from setMarker, not a font size value.
     */
    public float getBottomAxisFontSize() {
        return markerSpacing;
    }

    /**
     * The horizontal-grid getters return the outer box values from setOuterBox.
     */
    public int getHorizontalGridColor() {
        return boxColor;
    }

    public Appearance.OutlineStyle getHorizontalGridStyle() {
        return boxStyle;
    }

    public float getHorizontalGridWidth() {
        return boxWidth;
    }

    /**
     * Already two less than the count given to setUpperRule or setRuleLineCount.
     */
    public int getLeftAxisLinesCount() {
        return upperRuleLineCount;
    }

    public float getLeftAxisSize() {
        return upperRuleWidth;
    }

    public int getLeftAxisFontColor() {
        return labelColor;
    }

    /**
     * Returns the upper rule spacing in pixels.
     */
    public float getTopAxisSize() {
        return upperRuleSpacing;
    }

    public int getPlotOutlineColor() {
        return lowerLineColor;
    }

    public float getPlotOutlineWidth() {
        return lowerLineWidth;
    }

    public int getPlotFillColors() {
        return lowerLineAccentColor;
    }

    public Appearance.OutlineStyle getPlotOutlineStyle() {
        return lowerLineStyle;
    }

    /**
     * Two less than the count given to setLowerRule.
     */
    public int getRightAxisLinesCount() {
        return lowerRuleLineCount;
    }

    public float getRightAxisSize() {
        return lowerRuleWidth;
    }

    public int getRightAxisFontColor() {
        return lowerRuleColor;
    }

    /**
     * Returns the lower rule spacing in pixels from setLowerRule.
     */
    public float getRightAxisFontSize() {
        return lowerRuleSpacing;
    }

    /**
     * The ratio as stored, a fraction such as 0.7 rather than a value scaled to 100.
     */
    public float getHeightInPercents() {
        return heightRatio;
    }

    /**
     * Label size in pixels from setLabelSizeDp, which is 10 dp in both defaults.
     */
    public float getLeftAxisFontSize() {
        return labelSize;
    }
}
