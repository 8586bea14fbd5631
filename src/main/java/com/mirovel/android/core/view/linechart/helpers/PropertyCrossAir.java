package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.linechart.datamodel.LabelDisplayProvider;

/**
 * Drawing settings for the crosshair: two lines, a dot where they cross, and a label. Setters
 * return this for chaining. Getters are protected, so only this package and subclasses read the
 * values back.
 */
public class PropertyCrossAir {

    private LabelDisplayProvider<Long> labelDisplayProvider;

    private Paint horizontalPaint, verticalPaint, indicatorPaintInner, indicatorPaintOuter, labelPaint;

    private boolean shouldDraw, shouldDrawLabel, shouldDrawIndicator;
    private float horizontalDashWidth, horizontalDashGap,
            verticalDashWidth, verticalDashGap, indicatorRadius, labelPadding;

    /**
     * Default sizes go through SizeUnit.DP, so they scale with screen density. Values passed to
     * the setters later are used as given, with no dp conversion.
     */
    protected PropertyCrossAir(Context context) {

        // All three switches start off, so nothing is drawn until a caller enables it.
        this.shouldDraw = false;
        this.shouldDrawIndicator = false;
        this.shouldDrawLabel = false;
        // Dash width and gap start at 0 and keep that value unless setHorizontaşDashSize or
        // setVerticalDashSize is called.
        this.horizontalDashGap = 0;
        this.horizontalDashWidth = 0;
        this.verticalDashGap = 0;
        this.verticalDashWidth = 0;
        this.horizontalPaint = new Paint();
        this.verticalPaint = new Paint();

        this.horizontalPaint.setAntiAlias(true);
        this.verticalPaint.setAntiAlias(true);

        // STROKE style makes these paints draw outlined lines, so the stroke widths set below
        // decide the line thickness.
        this.horizontalPaint.setStyle(Paint.Style.STROKE);
        this.verticalPaint.setStyle(Paint.Style.STROKE);

        this.indicatorPaintInner = new Paint();
        // The inner paint fills the dot and the outer paint strokes its ring. No color is set for
        // the outer paint, so it keeps the Paint default of opaque black.
        this.indicatorPaintInner.setStyle(Paint.Style.FILL);
        this.indicatorPaintInner.setAntiAlias(true);

        this.indicatorPaintOuter = new Paint();
        this.indicatorPaintOuter.setStyle(Paint.Style.STROKE);
        this.indicatorPaintOuter.setAntiAlias(true);

        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        // By default the label is the decimal text of the Long, so 1500 becomes "1500". A null
        // value becomes "null".
        this.labelDisplayProvider = String::valueOf;
        // labelPaint gets no text size here and keeps the Paint default until setLabelTextSize is
        // called.
        this.labelPadding = SizeUnit.DP.toPixelsFloat(context, 3);

        // The ring width uses the integer conversion, while the two lines use the float
        // conversion.
        indicatorPaintOuter.setStrokeWidth(SizeUnit.DP.toPixelsInt(context, 1));
        horizontalPaint.setStrokeWidth(SizeUnit.DP.toPixelsFloat(context, 1));
        verticalPaint.setStrokeWidth(SizeUnit.DP.toPixelsFloat(context, 1));
        indicatorRadius = SizeUnit.DP.toPixelsInt(context, 3);

        horizontalPaint.setColor(Color.RED);
        verticalPaint.setColor(Color.RED);
        indicatorPaintInner.setColor(Color.WHITE);
    }

    protected float getHorizontalDashGap() {
        return horizontalDashGap;
    }

    protected float getHorizontalDashWidth() {
        return horizontalDashWidth;
    }

    protected Paint getHorizontalPaint() {
        return horizontalPaint;
    }

    protected Paint getIndicatorPaintInner() {
        return indicatorPaintInner;
    }

    protected Paint getIndicatorPaintOuter() {
        return indicatorPaintOuter;
    }

    protected float getIndicatorRadius() {
        return indicatorRadius;
    }

    protected LabelDisplayProvider<Long> getLabelDisplayProvider() {
        return labelDisplayProvider;
    }

    protected float getLabelPadding() {
        return labelPadding;
    }

    protected Paint getLabelPaint() {
        return labelPaint;
    }

    protected float getVerticalDashGap() {
        return verticalDashGap;
    }

    protected float getVerticalDashWidth() {
        return verticalDashWidth;
    }

    protected Paint getVerticalPaint() {
        return verticalPaint;
    }

    protected boolean isShouldDraw() {
        return shouldDraw;
    }

    protected boolean isShouldDrawIndicator() {
        return shouldDrawIndicator;
    }

    protected boolean isShouldDrawLabel() {
        return shouldDrawLabel;
    }

    /**
     * Set horizontal line color to desired color.
     *
     * @param horizontalColor Desired color.
     */
    public PropertyCrossAir setColorHorizontal(int horizontalColor) {

        // This changes the same Paint object that getHorizontalPaint returns, so every holder of
        // that paint sees the new color.
        this.horizontalPaint.setColor(horizontalColor);
        return this;
    }

    /**
     * Set vertical line color to desired color.
     *
     * @param verticalColor Desired color.
     */
    public PropertyCrossAir setColorVertical(int verticalColor) {

        this.verticalPaint.setColor(verticalColor);
        return this;
    }

    /**
     * Set size of horizontal line dash.
     *
     * @param dashWidth Width of horizontal dash.
     * @param dashGap   Gap dimension of horizontal dash.
     */
    public PropertyCrossAir setHorizontaşDashSize(float dashWidth, float dashGap) {

        this.horizontalDashWidth = dashWidth;
        this.horizontalDashGap = dashGap;
        return this;
    }

    /**
     * Set background color of intersection indicator.
     *
     * @param indicatorColor Color of intersection dot of horizontal and vertical line.
     */
    public PropertyCrossAir setIndicatorBackColor(int indicatorColor) {

        this.indicatorPaintInner.setColor(indicatorColor);
        return this;
    }

    /**
     * Set radius of intersection indicator.
     *
     * @param indicatorRadius Radius of intersection dot of horizontal and vertical line.
     */
    public PropertyCrossAir setIndicatorRadius(float indicatorRadius) {

        // Raw pixels; the 3 dp default is not applied to this value.
        this.indicatorRadius = indicatorRadius;
        return this;
    }

    /**
     * Set stroke size of intersection indicator.
     *
     * @param strokeWidth Stroke width of intersection dot of horizontal and vertical lines.
     */
    public PropertyCrossAir setIndicatorStrokeSize(float strokeWidth) {

        // Raw pixels, unlike the dp-converted default.
        this.indicatorPaintOuter.setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * Set display value provider for the label.
     *
     * @param labelProvider Provider that turns a value into label text.
     */
    public PropertyCrossAir setLabelDisplayProvider(LabelDisplayProvider<Long> labelProvider) {

        // Stored without a null check.
        this.labelDisplayProvider = labelProvider;
        return this;
    }

    /**
     * Set label color at the edge.
     *
     * @param labelColor Desired color of label.
     */
    public PropertyCrossAir setLabelTextColor(int labelColor) {

        this.labelPaint.setColor(labelColor);
        return this;
    }

    /**
     * Set text size of label at the edge.
     *
     * @param labelSize Desired text size of label.
     */
    public PropertyCrossAir setLabelTextSize(float labelSize) {

        this.labelPaint.setTextSize(labelSize);
        return this;
    }

    /**
     * Set shouldDraw of cross air functionality.
     */
    public PropertyCrossAir setShouldDraw(boolean shouldDraw) {

        this.shouldDraw = shouldDraw;
        return this;
    }

    /**
     * Enable intersection indicator.
     *
     * @param shouldDraw True to draw intersection indicator.
     */
    public PropertyCrossAir setShouldDrawIndicator(boolean shouldDraw) {

        this.shouldDrawIndicator = shouldDraw;
        return this;
    }

    /**
     * Enable label at the edge of screen.
     *
     * @param shouldDrawLabel True to draw label.
     */
    public PropertyCrossAir setShouldDrawLabel(boolean shouldDrawLabel) {

        this.shouldDrawLabel = shouldDrawLabel;
        return this;
    }

    /**
     * Set size of vertical line dash.
     *
     * @param dashWidth Width of vertical dash.
     * @param dashGap   Gap dimension of vertical dash.
     */
    public PropertyCrossAir setVerticalDashSize(float dashWidth, float dashGap) {

        this.verticalDashWidth = dashWidth;
        this.verticalDashGap = dashGap;
        return this;
    }

    /**
     * Set width of vertical crosshair.
     *
     * @param strokeSize Stroke size of vertical crossHair line.
     */
    public PropertyCrossAir setWidthVertical(float strokeSize) {

        this.verticalPaint.setStrokeWidth(strokeSize);
        return this;
    }


    /**
     * Set width of horizontal crossHair.
     *
     * @param horizontalSize Stroke size of horizontal crossHair line.
     */
    public PropertyCrossAir setWithHorizontal(float horizontalSize) {

        this.horizontalPaint.setStrokeWidth(horizontalSize);
        return this;
    }


}
