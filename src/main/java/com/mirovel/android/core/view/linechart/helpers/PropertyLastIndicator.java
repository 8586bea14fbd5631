package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Typeface;

import com.mirovel.android.core.view.linechart.datamodel.LabelDisplayProvider;

/**
 * Settings for the last-value indicator: a line, a label and the label's background. Setters
 * return this for chaining.
 */
public class PropertyLastIndicator {

    private Paint paintLine, paintLabel, paintBackground;
    private int labelArrowWidth, labelPaddingVertical, labelPaddingHorizontal;

    private boolean isShowLabel, isDraw, isDrawOnPlot;
    private Context context;
    private IndicatorGravity indicatorGravity;
    private LabelDisplayProvider<Double> labelDisplayProvider;

    public PropertyLastIndicator(Context c) {

        this.context = c;

        this.paintLine = new Paint();
        this.paintLine.setAntiAlias(true);

        this.paintLabel = new Paint();
        this.paintLabel.setAntiAlias(true);

        this.paintBackground = new Paint();
        this.paintBackground.setAntiAlias(true);

        // paintBackground gets no color here and stays opaque black until setBackgroundColor is
        // called.
        this.paintLine.setColor(Color.GREEN);
        this.paintLabel.setColor(Color.WHITE);

        // The stroke width of 5, the text size of 20, the arrow width and the paddings are raw
        // pixels, not scaled for density.
        this.paintLine.setStrokeWidth(5);

        this.paintLabel.setTextSize(20);
        // With CENTER alignment, the x passed to drawText is the middle of the text, not its left
        // edge.
        this.paintLabel.setTextAlign(Paint.Align.CENTER);

        this.paintLine.setStyle(Paint.Style.STROKE);
        this.paintBackground.setStyle(Paint.Style.FILL);

        this.labelArrowWidth = 15;
        this.labelPaddingVertical = 5;
        this.labelPaddingHorizontal = 5;

        // The indicator, its label and drawing on the plot are all on by default, with END
        // gravity.
        this.isShowLabel = true;
        this.isDraw = true;
        this.isDrawOnPlot = true;

        this.indicatorGravity = IndicatorGravity.END;

        // Default text uses Double.toString, so 12.5 shows as "12.5" and 12000000.0 as "1.2E7".
        // Set a provider for fixed formatting.
        this.labelDisplayProvider = new LabelDisplayProvider<Double>() {
            @Override
            public String getLabel(Double data) {
                return String.valueOf(data);
            }
        };

    }

    protected IndicatorGravity getIndicatorGravity() {
        return indicatorGravity;
    }

    protected int getLabelArrowWidth() {
        return labelArrowWidth;
    }

    protected LabelDisplayProvider<Double> getLabelDisplayProvider() {
        return labelDisplayProvider;
    }

    protected int getLabelPaddingHorizontal() {
        return labelPaddingHorizontal;
    }

    protected int getLabelPaddingVertical() {
        return labelPaddingVertical;
    }

    protected Paint getPaintBackground() {
        return paintBackground;
    }

    protected Paint getPaintLabel() {
        return paintLabel;
    }

    protected Paint getPaintLine() {
        return paintLine;
    }

    protected boolean isDraw() {
        return isDraw;
    }

    public boolean isDrawOnPlot() {
        return isDrawOnPlot;
    }

    protected boolean isShowLabel() {
        return isShowLabel;
    }

    /**
     * Set background color of label.
     *
     * @param backgroundColor Background color of last indicator label.
     */
    public PropertyLastIndicator setBackgroundColor(int backgroundColor) {

        this.paintBackground.setColor(backgroundColor);
        return this;
    }

    /**
     * Set true to draw last value indicator.
     *
     * @param draw True to draw last indicator.
     */
    public PropertyLastIndicator setDraw(boolean draw) {

        this.isDraw = draw;
        return this;
    }

    /**
     * True to draw this last indicator on canvas of plot.
     *
     * @param drawOnPlot True draw this last indicator on plot.
     */
    public PropertyLastIndicator setDrawOnPlot(boolean drawOnPlot) {

        this.isDrawOnPlot = drawOnPlot;
        return this;
    }

    /**
     * Set gravity of last index label.
     *
     * @param gravity The new gravity of last index label.
     */
    public PropertyLastIndicator setIndicatorGravity(IndicatorGravity gravity) {

        this.indicatorGravity = gravity;
        return this;
    }

    /**
     * Set text color of label.
     *
     * @param labelColor Label color of last indicator label.
     */
    public PropertyLastIndicator setLabelColor(int labelColor) {

        this.paintLabel.setColor(labelColor);
        return this;
    }

    /**
     * Set display provider of label.
     *
     * @param labelDisplayProvider Display provider of label.
     */
    public PropertyLastIndicator setLabelDisplayProvider(LabelDisplayProvider<Double> labelDisplayProvider) {

        this.labelDisplayProvider = labelDisplayProvider;
        return this;
    }

    /**
     * Set horizontal padding of label.
     *
     * @param labelPaddingHorizontal The padding width of label.
     */
    public PropertyLastIndicator setLabelPaddingHorizontal(int labelPaddingHorizontal) {

        this.labelPaddingHorizontal = labelPaddingHorizontal;
        return this;
    }

    /**
     * Set vertical padding of label.
     *
     * @param labelPaddingVertical The padding vertical of label.
     */
    public PropertyLastIndicator setLabelPaddingVertical(int labelPaddingVertical) {

        this.labelPaddingVertical = labelPaddingVertical;
        return this;
    }

    /**
     * Set label text size of value label.
     *
     * @param labelSize Text size of last indicator label.
     */
    public PropertyLastIndicator setLabelTextSize(int labelSize) {

        // Pixels, because Paint.setTextSize takes pixels.
        this.paintLabel.setTextSize(labelSize);
        return this;
    }

    /**
     * Set label text font of value label.
     *
     * @param labelTypeface Text typeface of last indicator label.
     */
    public PropertyLastIndicator setLabelTypeface(Typeface labelTypeface) {

        this.paintLabel.setTypeface(labelTypeface);
        return this;
    }

    /**
     * Set line color of last indicator.
     *
     * @param lineColor The new color of last indicator
     */
    public PropertyLastIndicator setLineColor(int lineColor) {

        this.paintLine.setColor(lineColor);
        return this;
    }

    /**
     * Set line path effect of last indicator.
     *
     * @param linePathEffect Path effect of last indicator.
     */
    public PropertyLastIndicator setLinePathEffect(PathEffect linePathEffect) {

        // Passing null removes any path effect from the line.
        this.paintLine.setPathEffect(linePathEffect);
        return this;
    }

    /**
     * Set line stroke width of last indicator.
     *
     * @param lineStrokeWidth The new stroke width of last indicator line.
     */
    public PropertyLastIndicator setLineStrokeWidth(int lineStrokeWidth) {

        this.paintLine.setStrokeWidth(lineStrokeWidth);
        return this;
    }

    /**
     * Set true to show label.
     *
     * @param showLabel True to display label.
     */
    public PropertyLastIndicator setShowLabel(boolean showLabel) {

        this.isShowLabel = showLabel;
        return this;
    }


    /**
     * Gravity of last index value that is displayed on plot.
     */
    public enum IndicatorGravity {
        START,
        END,
        CENTER
    }

}
