package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.mirovel.android.core.view.linechart.datamodel.LabelDisplayProvider;

/**
 * Settings for axis labels of values of type T. The display provider turns each value into its
 * text. Setters return this for chaining.
 */
public class PropertyLabel<T extends Number> {



    private LabelDisplayProvider<T> labelDisplayProvider;
    private Paint labelPaint;
    private Context context;
    private LabelPlacement labelPlacement;
    private LabelAlligment labelAlligment;
    private LabelGravity labelGravity;

    private int marginDistanceToAxis;
    private int marginDistanceToReference;

    /**
     * This flag and shouldNormalizeData are never assigned in the constructor, so both start
     * false.
     */
    private boolean enableStartEndMargin;

    /**
     * Number of labels that will be drawn.
     */
    private int numberOfLabels;

    private boolean isDrawLabel, isDrawStart, isDrawEnd, shouldNormalizeData;

    public PropertyLabel(Context c) {

        this.context = c;
        // Defaults are START gravity, CENTER alignment, OUTSIDE placement and 10 labels.
        this.labelGravity=LabelGravity.START;
        this.labelAlligment = LabelAlligment.CENTER;
        this.labelPlacement = LabelPlacement.OUTSIDE;

        this.numberOfLabels = 10;

        // Default text comes from String.valueOf, so 2.5 becomes "2.5", 3 becomes "3" and null
        // becomes "null".
        this.labelDisplayProvider = (T data) -> {return String.valueOf(data);};


        this.labelPaint = new Paint();

        // The text size of 20 and the margins of 5 and 0 are raw pixels with no density scaling.
        this.labelPaint.setTextSize(20);
        this.labelPaint.setColor(Color.BLACK);
        this.labelPaint.setAntiAlias(true);

        this.marginDistanceToAxis =5;
        this.marginDistanceToReference =0;

        this.isDrawLabel = true;
        this.isDrawStart = true;
        this.isDrawEnd = true;

    }

    protected LabelAlligment getLabelAlligment() {
        return labelAlligment;
    }

    protected LabelDisplayProvider<T> getLabelDisplayProvider() {
        return labelDisplayProvider;
    }


    protected LabelGravity getLabelGravity() {
        return labelGravity;
    }

    protected Paint getLabelPaint() {
        return labelPaint;
    }

    protected LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    protected int getMarginDistanceToAxis() {
        return marginDistanceToAxis;
    }

    public int getMarginDistanceToReference() {
        return marginDistanceToReference;
    }

    protected int getNumberOfLabels() {
        return numberOfLabels;
    }

    protected boolean isDrawEnd() {
        return isDrawEnd;
    }

    public boolean isDrawLabel() {
        return isDrawLabel;
    }

    protected boolean isDrawStart() {
        return isDrawStart;
    }

    public boolean isEnableStartEndMargin() {
        return enableStartEndMargin;
    }

    public boolean isShouldNormalizeData() {
        return shouldNormalizeData;
    }

    /**
     * Set alpha of label.
     *
     * @param alpha Alpha constant of label.
     */
    public PropertyLabel<T> setAlpha(float alpha) {

        // Alpha from 0 to 1 becomes 0 to 255 by truncation, e.g. 0.5 gives 127. A later
        // setTextColor replaces this alpha with the color's own alpha.
        this.labelPaint.setAlpha((int) (alpha * 255));
        return this;
    }

    /**
     * Sets whether to draw end labels or not.
     *
     * @param drawEnd True to draw end labels.
     */
    public PropertyLabel<T> setDrawEnd(boolean drawEnd) {

        this.isDrawEnd = drawEnd;
        return this;
    }

    /**
     * Sets label drawn or not.
     *
     * @param drawLabel True to draw label.
     */
    public PropertyLabel<T> setDrawLabel(boolean drawLabel) {

        this.isDrawLabel = drawLabel;
        return this;
    }

    /**
     * Sets whether to draw start labels or not.
     *
     * @param drawStart True to draw start labels.
     */
    public PropertyLabel<T> setDrawStart(boolean drawStart) {

        this.isDrawStart = drawStart;
        return this;
    }

    public PropertyLabel setEnableStartEndMargin(boolean enableStartEndMargin) {
        this.enableStartEndMargin = enableStartEndMargin;
        return this;
    }

    /**
     * Set label text alignment that is start, end or center.
     *
     * @param labelAlligment Label alignment constant.
     */
    public PropertyLabel<T> setLabelAlligment(LabelAlligment labelAlligment) {

        this.labelAlligment = labelAlligment;
        return this;
    }

    /**
     * Set label display provider when the labels will be drawn.
     *
     * @param labelDisplayProvider Processes labels to show only wanted values.
     */
    public PropertyLabel<T> setLabelDisplayProvider(LabelDisplayProvider<T> labelDisplayProvider) {

        // Stored as given, with no null check.
        this.labelDisplayProvider = labelDisplayProvider;
        return this;
    }

    /**
     * Set gravity of label.
     *
     * @param labelGravity Gravity of label.
     */
    public PropertyLabel<T> setLabelGravity(LabelGravity labelGravity) {

        this.labelGravity = labelGravity;
        return this;
    }

    /**
     * Set label placement, inside or outside.
     *
     * @param labelPlacement Label placement constant.
     */
    public PropertyLabel<T> setLabelPlacement(LabelPlacement labelPlacement) {

        this.labelPlacement = labelPlacement;
        return this;
    }

    /**
     * Set margin of label and axis.
     *
     * @param pixel Margin of label and axis.
     */
    public PropertyLabel<T> setMarginDistanceToAxis(int pixel) {

        this.marginDistanceToAxis = pixel;
        return this;
    }

    /**
     * Set margin of label and reference.
     *
     * @param pixel Margin of label and reference.
     */
    public PropertyLabel<T> setMarginDistanceToReference(int pixel) {

        this.marginDistanceToReference = pixel;
        return this;
    }

    /**
     * Set the number of label to draw.
     *
     * @param numberOfLabels The number of plot label.
     */
    public PropertyLabel<T> setNumberOfLabels(int numberOfLabels) {

        // Stored without validation; the count is passed on as it is.
        this.numberOfLabels = numberOfLabels;
        return this;
    }

    public PropertyLabel setShouldNormalizeData(boolean shouldNormalizeData) {
        this.shouldNormalizeData = shouldNormalizeData;
        return this;
    }

    /**
     * Set label text color.
     *
     * @param color Text color of label.
     */
    public PropertyLabel<T> setTextColor(int color) {

        this.labelPaint.setColor(color);
        return this;
    }

    /**
     * Set label text font of all labels.
     *
     * @param typeface The new text font of label.
     */
    public PropertyLabel<T> setTextFont(Typeface typeface) {

        this.labelPaint.setTypeface(typeface);
        return this;
    }

    /**
     * Set label text size.
     *
     * @param textSize Text size of label.
     */
    public PropertyLabel<T> setTextSize(int textSize) {

        // The size is in pixels, because Paint.setTextSize takes pixels.
        this.labelPaint.setTextSize(textSize);
        return this;
    }

    /**
     * Placement of label.
     */
    public enum LabelPlacement {
        INSIDE,
        OUTSIDE
    }

    /**
     * Alignment of label.
     */
    public enum LabelAlligment {
        START,
        END,
        CENTER
    }

    /**
     * Gravity of label.
     */
    public enum LabelGravity {
        START,
        END,

    }


}
