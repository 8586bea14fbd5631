package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

/**
 * Paints and color settings for the plotted line and the area under it. Gradient colors are only
 * stored here, alongside the flags that say they were set.
 */
public class PropertyLine {

    private Context context;
    private Paint linePaint, fillPaint;
    /**
     * Both gradient flags start false. The four gradient colors start at 0, which is fully
     * transparent.
     */
    private boolean isFillGradient = false, isLineGradient = false;

    private int fillEndColor, fillStartColor, lineEndColor, lineStartColor;

    private boolean isShowAllData = false;

    /**
     * The constructor is protected; outside code builds instances through create.
     */
    protected PropertyLine(Context c) {

        this.context = c;

        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(Color.BLUE);
        this.linePaint.setStrokeWidth(4);
        this.linePaint.setStyle(Paint.Style.STROKE);

        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(Color.GREEN);
        this.fillPaint.setStrokeWidth(4);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Create property of line on line chart
     *
     * @param c         Context
     * @param lineColor Line color of chart
     * @param lineSize  Line size of chart
     */
    public static PropertyLine create(Context c, int lineColor, int lineSize) {

        PropertyLine property = new PropertyLine(c);

        // setLineColor also records the color as lineStartColor, so create leaves lineStartColor
        // equal to lineColor.
        property.setLineSize(lineSize);
        property.setLineColor(lineColor);

        return property;
    }

    protected int getFillEndColor() {
        return fillEndColor;
    }

    protected Paint getFillPaint() {
        return fillPaint;
    }

    protected int getFillStartColor() {
        return fillStartColor;
    }

    protected int getLineEndColor() {
        return lineEndColor;
    }

    protected Paint getLinePaint() {
        return linePaint;
    }

    protected int getLineStartColor() {
        return lineStartColor;
    }

    protected boolean isFillGradient() {
        return isFillGradient;
    }

    protected boolean isLineGradient() {
        return isLineGradient;
    }

    protected boolean isShowAllData() {
        return isShowAllData;
    }

    /**
     * Draw the line with rounded corners, joins and caps.
     *
     * @param cornerRadius Radius of each corner in Px
     */
    public PropertyLine setDrawRounded(float cornerRadius) {

        // Round joins, round caps and the corner effect together smooth the path. The corner
        // effect replaces any path effect already set on linePaint.
        this.linePaint.setDither(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setPathEffect(new CornerPathEffect(cornerRadius));

        return this;
    }

    /**
     * Set fill color of line.
     *
     * @param lineColor Color of fill.
     */
    public PropertyLine setFillColor(int lineColor) {

        // Changes only the solid fill paint. It does not clear isFillGradient or the stored
        // gradient colors.
        this.fillPaint.setColor(lineColor);
        return this;
    }

    /**
     * Set line color of line.
     *
     * @param lineColor Color of line.
     */
    public PropertyLine setLineColor(int lineColor) {

        // Does not reset isLineGradient. After the two-color overload, the gradient flag stays
        // true.
        this.lineStartColor = lineColor;
        this.linePaint.setColor(lineColor);
        return this;
    }

    /**
     * Set size of line.
     *
     * @param lineSize Size of line.
     */
    public PropertyLine setLineSize(int lineSize) {

        // Stroke width in pixels, with no density conversion.
        this.linePaint.setStrokeWidth(lineSize);
        return this;
    }

    /**
     * Set whether all data is shown.
     *
     * @param showAllData True to show all data.
     */
    public void setShowAllData(boolean showAllData) {
        this.isShowAllData = showAllData;

    }

    /**
     * Set fill color gradient of line.
     *
     * @param fillColorStart Start color of fill.
     * @param fillColorEnd   End color of fill.
     */
    public PropertyLine setFillColor(int fillColorStart, int fillColorEnd) {

        // Only records the pair and sets the flag; the color of fillPaint is not changed.
        this.fillStartColor = fillColorStart;
        this.fillEndColor = fillColorEnd;
        this.isFillGradient = true;

        return this;
    }

    /**
     * Set line color gradient of line.
     *
     * @param lineColorStart Start color of line.
     * @param lineColorEnd   End color of line.
     */
    public PropertyLine setLineColor(int lineColorStart, int lineColorEnd) {

        // Overwrites lineStartColor and sets the flag, but leaves the color of linePaint as it
        // was.
        this.lineStartColor = lineColorStart;
        this.lineEndColor = lineColorEnd;
        this.isLineGradient = true;

        return this;
    }

}
