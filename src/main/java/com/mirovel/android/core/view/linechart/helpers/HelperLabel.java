/*
 * Turns the label positions held by the positions helper into drawable LabelData lists for the X
 * and Y axes. Each entry is placed against the plot rectangle from the plot-area helper, using the
 * placement, gravity and margins in the axis properties, and takes its text from the axis display
 * provider. calculateLabelPositions rebuilds both lists and both alignments, and the getters
 * expose them; before the first call the getters return null.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Paint;

import com.mirovel.android.core.view.linechart.datamodel.LabelData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class HelperLabel extends BaseLineChartHelper {

    /**
     * Both lists are replaced on every calculation: X labels are sorted by ascending x, Y labels
     * by ascending y.
     */
    private List<LabelData> xLabelDataList;
    private List<LabelData> yLabelDataList;
    private Paint.Align alignY;
    private Paint.Align alignX;

    public HelperLabel(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }


    private void calculateXLabelPositions() {
        xLabelDataList = new ArrayList<>();

        // X labels are always centred on their positions. OUTSIDE puts them beyond the plot edge
        // and inside puts them within it; START means the top edge, any other gravity the bottom.
        alignX = Paint.Align.CENTER;
        float labelY;
        float reference;
        if (properties().labelX().getLabelPlacement() == PropertyLabel.LabelPlacement.OUTSIDE) {

            if (properties().labelX().getLabelGravity() == PropertyLabel.LabelGravity.START) {
                reference = helpers().plotArea().getRectPlot().top - properties().labelX().getMarginDistanceToAxis();
                // Example: plot top 40, margin 4 and tallest label 12 give reference 36 and a
                // label centre of 30.
                labelY = reference - helpers().plotArea().getLabelXMaxHeight() / 2f;
            } else {
                reference = helpers().plotArea().getRectPlot().bottom + properties().labelX().getMarginDistanceToAxis();
                labelY = reference + helpers().plotArea().getLabelXMaxHeight() / 2f;
            }


        } else {

            if (properties().labelX().getLabelGravity() == PropertyLabel.LabelGravity.START) {
                reference = helpers().plotArea().getRectPlot().top + properties().labelX().getMarginDistanceToAxis();
                labelY = reference + helpers().plotArea().getLabelXMaxHeight() / 2f;
            } else {
                reference = helpers().plotArea().getRectPlot().bottom - properties().labelX().getMarginDistanceToAxis();
                labelY = reference - helpers().plotArea().getLabelXMaxHeight() / 2f;
            }

        }

        // Turns the vertical centre into a text baseline. Ascent is negative, so ascent -20 and
        // descent 6 give a shift of -7, which puts the baseline 7 px below the centre.
        labelY = labelY - ((properties().labelX().getLabelPaint().descent() + properties().labelX().getLabelPaint().ascent()) / 2f);

        // Adds one label per map entry. The key goes to the display provider for the text, and the
        // value is the x coordinate.
        for (Map.Entry<Long, Float> entrySet : helpers().positions().getxLabelPositionMap().entrySet()) {

            xLabelDataList.add(new LabelData(entrySet.getValue(), labelY
                    , properties().labelX().getLabelDisplayProvider().getLabel(entrySet.getKey())
                    , alignX));
        }

        // Sorting by x gives left-to-right order, whatever order the map iterates in. Equal x
        // values compare as 0.
        Collections.sort(xLabelDataList, new Comparator<LabelData>() {
            @Override
            public int compare(LabelData lhs, LabelData rhs) {

                return lhs.getX() < rhs.getX() ? -1 : (lhs.getX() == rhs.getX() ? 0 : 1);
            }
        });

    }


    private void calculateYLabelPositions() {
        yLabelDataList = new ArrayList<>();

        // CENTER is only a starting value; every branch below overwrites it.
        alignY = Paint.Align.CENTER;

        float labelX;

        // Uses the same baseline correction as the X labels, computed once because it depends only
        // on the paint.
        float offsetY = (properties().labelY().getLabelPaint().descent() + properties().labelY().getLabelPaint().ascent()) / 2f;


        // Each alignment makes the text grow away from its edge. Labels outside on the left or
        // inside on the right are anchored at their right end, and the others at their left end.
        if (properties().labelY().getLabelPlacement() == PropertyLabel.LabelPlacement.OUTSIDE) {

            if (properties().labelY().getLabelGravity() == PropertyLabel.LabelGravity.START) {
                labelX = helpers().plotArea().getRectPlot().left - properties().labelY().getMarginDistanceToAxis();
                alignY = Paint.Align.RIGHT;
            } else {
                labelX = helpers().plotArea().getRectPlot().right + properties().labelY().getMarginDistanceToAxis();
                alignY = Paint.Align.LEFT;
            }

        } else {

            if (properties().labelY().getLabelGravity() == PropertyLabel.LabelGravity.START) {
                labelX = helpers().plotArea().getRectPlot().left + properties().labelY().getMarginDistanceToAxis();
                alignY = Paint.Align.LEFT;
            } else {
                labelX = helpers().plotArea().getRectPlot().right - properties().labelY().getMarginDistanceToAxis();
                alignY = Paint.Align.RIGHT;

            }
        }


        for (Map.Entry<Double, Float> item : helpers().positions().getyLabelPositionMap().entrySet()) {

            // Each map value is the y of the label's reference. START moves the label above it by
            // half the tallest label plus the reference margin, END moves it below by the same
            // amount, and other alignments keep it centred. Example: position 100, height 12 and
            // margin 3 with START give a centre of 91 before the baseline shift.
            float labelY = item.getValue() - offsetY;

            if (properties().labelY().getLabelAlligment() == PropertyLabel.LabelAlligment.START) {
                labelY -= (helpers().plotArea().getLabelYMaxHeight() / 2f + properties().labelY().getMarginDistanceToReference());
            } else if (properties().labelY().getLabelAlligment() == PropertyLabel.LabelAlligment.END) {
                labelY += (helpers().plotArea().getLabelYMaxHeight() / 2f + properties().labelY().getMarginDistanceToReference());
            }

            LabelData data = new LabelData(labelX, labelY
                    , properties().labelY().getLabelDisplayProvider().getLabel(item.getKey())
                    , alignY);

            yLabelDataList.add(data);
        }

        // Sorting by y gives top-to-bottom order.
        Collections.sort(yLabelDataList, new Comparator<LabelData>() {
            @Override
            public int compare(LabelData lhs, LabelData rhs) {

                return lhs.getY() < rhs.getY() ? -1 : (lhs.getY() == rhs.getY() ? 0 : 1);
            }
        });

    }


    /**
     * Reads the plot rectangle, the label heights and the position maps, so the helpers that fill
     * those must be current first. Each call replaces both lists.
     */
    public void calculateLabelPositions() {

        calculateYLabelPositions();
        calculateXLabelPositions();
    }

    public Paint.Align getAlignX() {
        return alignX;
    }

    public Paint.Align getAlignY() {
        return alignY;
    }

    public List<LabelData> getxLabelDataList() {
        return xLabelDataList;
    }

    public List<LabelData> getyLabelDataList() {
        return yLabelDataList;
    }
}
