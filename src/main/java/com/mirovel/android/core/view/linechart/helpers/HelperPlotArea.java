/*
 * Works out the chart's rectangles from the view size, padding, grid strokes and label sizes.
 * setContainerSize stores size and padding and builds the container and canvas rectangles.
 * calculateLabelSizes measures the label text, and calculateBounds then reserves room on each side
 * to derive the plot rectangle and the line area inset from it. calculateBounds reads the measured
 * label sizes, so measuring must come first, and it does nothing until a positive container size
 * has been set.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Rect;
import android.graphics.RectF;

import com.mirovel.android.core.view.linechart.datamodel.LabelDisplayProvider;

public class HelperPlotArea extends BaseLineChartHelper {


    //Sizes
    private float sizeLeftWidth;
    /**
     * These side sizes, together with sizeLeftWidth, hold the space reserved on each side of the
     * view; calculateBounds rebuilds them from zero.
     */
    private float sizeRightWidth;
    private float sizeTopHeight;
    private float sizeBottomHeight = 0f;

    /**
     * Stays zero until setContainerSize accepts a positive size; calculateBounds returns early
     * while either value is zero.
     */
    private float sizeContainerWidth;
    private float sizeContainerHeight;


    //Labels Size
    private float labelXMaxWidth;
    private float labelYMaxWidth;
    private float labelXMaxHeight;
    private float labelYMaxHeight;
    private float labelYAverageWidth;
    private float labelYAverageHeight;

    //Padding
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paddingBottom;

    //Plot Bounds
    private RectF rectPlot = new RectF();
    private RectF rectLineArea = new RectF();

    //Container Bounds
    private RectF rectContainer;

    //Canvas Bounds
    private RectF rectCanvas;

    public HelperPlotArea(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);


        // Starting at zero means calculateBounds is a no-op before setContainerSize.
        sizeBottomHeight = 0f;
        sizeContainerWidth = 0f;
        sizeContainerHeight = 0f;
    }


    public float getLabelXMaxWidth() {
        return labelXMaxWidth;
    }

    public float getLabelYMaxWidth() {
        return labelYMaxWidth;
    }

    public float getLabelXMaxHeight() {
        return labelXMaxHeight;
    }

    public float getLabelYMaxHeight() {
        return labelYMaxHeight;
    }

    public RectF getRectPlot() {
        return rectPlot;
    }

    public RectF getRectContainer() {
        return rectContainer;
    }

    protected RectF getRectLineArea() {
        return rectLineArea;
    }

    public RectF getRectCanvas() {
        return rectCanvas;
    }

    private void calculateLabelSizesX() {

        Rect textBounds = new Rect();
        // X label size is measured from one fixed sample string, not from the actual labels, so
        // every X label is treated as having that width and height.
        properties().labelX().getLabelPaint().getTextBounds("12/14/2014", 0, 10, textBounds);

        labelXMaxWidth = textBounds.width();
        labelXMaxHeight = textBounds.height();
    }

    private void calculateLabelSizesY() {

        // Float.MIN_VALUE is the smallest positive float; the loop raises both maxima to the
        // largest measured width and height.
        labelYMaxWidth = Float.MIN_VALUE;
        labelYMaxHeight = Float.MIN_VALUE;

        labelYAverageWidth = 0f;
        labelYAverageHeight = 0f;

        float totalWidth = 0f;
        float totalHeight = 0f;

        Rect textBounds = new Rect();

        for (int i = 0; i < helpers().data().getyLabelList().size(); i++) {
            // Each Y value from the data helper is formatted with the axis display provider and
            // measured with the Y label paint.
            String labelText = ((LabelDisplayProvider) properties().labelY().getLabelDisplayProvider()).getLabel(helpers().data().getyLabelList().get(i));

            properties().labelY().getLabelPaint().getTextBounds(labelText, 0, labelText.length(), textBounds);


            if (textBounds.width() > labelYMaxWidth) {
                labelYMaxWidth = textBounds.width();
            }

            if (textBounds.height() > labelYMaxHeight) {
                labelYMaxHeight = textBounds.height();
            }


            totalWidth = totalWidth + textBounds.width();
            totalHeight = totalHeight + textBounds.height();
        }


        // With an empty list both averages are 0/0, which in float arithmetic gives NaN rather
        // than throwing.
        labelYAverageWidth = totalWidth / helpers().data().getyLabelList().size();
        labelYAverageHeight = totalHeight / helpers().data().getyLabelList().size();

    }

    protected void calculateBounds() {


        if (sizeContainerWidth <= 0 || sizeContainerHeight <= 0) {
            return;
        }


        sizeLeftWidth = 0;
        sizeRightWidth = 0;

        // Half of a grid edge stroke lies outside the line it is drawn on, so that half is
        // reserved; a stroke of 2 reserves 1.
        if (properties().gridY().isDrawStart()) {
            sizeLeftWidth = sizeLeftWidth + (properties().gridY().getStartPaint().getStrokeWidth() / 2f);
        }

        if (properties().gridY().isDrawEnd()) {
            sizeRightWidth = sizeRightWidth + (properties().gridY().getEndPaint().getStrokeWidth() / 2f);
        }


        // Outside Y labels need the widest label plus the axis margin on the side chosen by
        // gravity. Example: stroke half 1, label 30, margin 4 and padding 8 give a left size of
        // 43.
        if (properties().labelY().getLabelPlacement() == PropertyLabel.LabelPlacement.OUTSIDE) {
            if (properties().labelY().isDrawLabel()) {

                if (properties().labelY().getLabelGravity() == PropertyLabel.LabelGravity.START) {
                    sizeLeftWidth = sizeLeftWidth + labelYMaxWidth + properties().labelY().getMarginDistanceToAxis();
                } else {
                    sizeRightWidth = sizeRightWidth + labelYMaxWidth + properties().labelY().getMarginDistanceToAxis();
                }

            }
        }


        sizeTopHeight = 0;
        sizeBottomHeight = 0;

        if (properties().gridX().isDrawStart()) {
            sizeTopHeight = sizeTopHeight + (properties().gridX().getStartPaint().getStrokeWidth() / 2f);
        }

        if (properties().gridX().isDrawEnd()) {

            sizeBottomHeight = sizeBottomHeight + (properties().gridX().getEndPaint().getStrokeWidth() / 2f);
        }

        if (properties().labelX().getLabelPlacement() == PropertyLabel.LabelPlacement.OUTSIDE) {
            if (properties().labelX().isDrawLabel()) {

                if (properties().labelX().getLabelGravity() == PropertyLabel.LabelGravity.START) {
                    sizeTopHeight = sizeTopHeight + labelXMaxHeight + properties().labelX().getMarginDistanceToAxis();
                } else {
                    sizeBottomHeight = sizeBottomHeight + labelXMaxHeight + properties().labelX().getMarginDistanceToAxis();
                }

            }
        }


        // Y labels shifted above (START) or below (END) their reference need a full label height
        // plus the reference margin at the edge where the extreme label would overflow. CENTER
        // labels overflow by half a height at each drawn end.
        if (properties().labelY().getLabelAlligment() == PropertyLabel.LabelAlligment.START && properties().labelY().isDrawStart()) {
            sizeTopHeight = sizeTopHeight + labelYMaxHeight + properties().labelY().getMarginDistanceToReference();

        } else if (properties().labelY().getLabelAlligment() == PropertyLabel.LabelAlligment.CENTER) {

            if (properties().labelY().isDrawStart()) {
                sizeTopHeight = sizeTopHeight + labelYMaxHeight / 2f;
            }

            if (properties().labelY().isDrawEnd()) {
                sizeBottomHeight = sizeBottomHeight + labelYMaxHeight / 2f;
            }

        } else if (properties().labelY().getLabelAlligment() == PropertyLabel.LabelAlligment.END && properties().labelY().isDrawEnd()) {
            sizeBottomHeight = sizeBottomHeight + labelYMaxHeight + properties().labelY().getMarginDistanceToReference();
        }


        sizeLeftWidth = sizeLeftWidth + paddingLeft;
        sizeRightWidth = sizeRightWidth + paddingRight;
        sizeTopHeight = sizeTopHeight + paddingTop;
        sizeBottomHeight = sizeBottomHeight + paddingBottom;


        // The plot is what remains after the reserved sides. Example: width 400 with left 43 and
        // right 9 gives a plot from 43 to 391.
        rectPlot.left = sizeLeftWidth;
        rectPlot.top = sizeTopHeight;
        rectPlot.right = sizeContainerWidth - sizeRightWidth;
        rectPlot.bottom = sizeContainerHeight - sizeBottomHeight;

        //Calculate Line Area

        rectLineArea.left = rectPlot.left + (properties().line().getLinePaint().getStrokeWidth() / 2f);
        // The line area is rectPlot inset by half the line stroke on every side, so a stroke
        // centred on its edge stays inside the plot; a stroke of 4 gives an inset of 2.
        rectLineArea.right = rectPlot.right - (properties().line().getLinePaint().getStrokeWidth() / 2f);
        rectLineArea.top = rectPlot.top + (properties().line().getLinePaint().getStrokeWidth() / 2f);
        rectLineArea.bottom = rectPlot.bottom - (properties().line().getLinePaint().getStrokeWidth() / 2f);
    }

    protected void calculateLabelSizes() {

        calculateLabelSizesX();
        calculateLabelSizesY();
    }

    /**
     * Returns false and changes nothing when either size is not positive. Otherwise the container
     * is the view minus padding, so 400 wide with paddings of 8 gives 8 to 392, and the canvas is
     * the whole view from 0,0. Both are new objects on each call, so references taken earlier keep
     * the old bounds.
     */
    protected boolean setContainerSize(int totalWidth, int totalHeight, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {

        if (totalWidth <= 0 || totalHeight <= 0) {
            return false;
        }

        sizeContainerWidth = totalWidth;
        sizeContainerHeight = totalHeight;

        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.paddingTop = paddingTop;

        //Calculate Container Rect
        rectContainer = new RectF();

        rectContainer.left = paddingLeft;
        rectContainer.top = paddingTop;
        rectContainer.right = totalWidth - paddingRight;
        rectContainer.bottom = totalHeight - paddingBottom;

        rectCanvas = new RectF();
        rectCanvas.left = 0;
        rectCanvas.top = 0;
        rectCanvas.right = sizeContainerWidth;
        rectCanvas.bottom = sizeContainerHeight;

        return true;
    }
}
