/*
 * Builds the drawing geometry for a horizontal indicator at a given y. When the label is enabled
 * this is a line, an arrow-shaped background and centred text; otherwise it is only a line across
 * the plot. calculateIndicator fills the fields that the getters expose. With the label disabled
 * only linePath is rebuilt, and backgroundPath and labelData keep whatever an earlier call set, or
 * null if none. The label box size comes from the measured text plus the padding and arrow width
 * in the properties.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.mirovel.android.core.view.linechart.datamodel.LabelData;

public class HelperLastIndicator extends BaseLineChartHelper {


    private Path backgroundPath;
    private Path linePath;
    private LabelData labelData;

    /**
     * Reused for every measurement, so no Rect is allocated per call.
     */
    private Rect textBounds = new Rect();


    public HelperLastIndicator(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }


    public void calculateIndicator(double value, float positionY) {

        if (!properties().lastIndicator().isShowLabel()) {


            linePath = new Path();
            linePath.moveTo(helpers().plotArea().getRectPlot().left, positionY);
            linePath.lineTo(helpers().plotArea().getRectPlot().right, positionY);


        } else {

            float lineL;
            float lineR;
            float boxL;
            float boxR;


            String labelText = properties().lastIndicator().getLabelDisplayProvider().getLabel(value);


            properties().lastIndicator().getPaintLabel().getTextBounds(labelText, 0, labelText.length(), textBounds);


            // Total horizontal space for box and arrow. Example: arrow 10, padding 8 on each side
            // and text 40 give 66.
            float width = properties().lastIndicator().getLabelArrowWidth() + (properties().lastIndicator().getLabelPaddingHorizontal() * 2) + textBounds.width();

            // textBounds.height() / 2 is integer division, so an odd height of 15 adds 7 on each
            // side.
            float top = positionY - properties().lastIndicator().getLabelPaddingVertical() - textBounds.height() / 2;
            float bottom = positionY + properties().lastIndicator().getLabelPaddingVertical() + textBounds.height() / 2;


            float labelX;
            float labelY;


            // Baseline shift that vertically centres the text at labelY, as for axis labels;
            // ascent is negative.
            float offsetY = (properties().lastIndicator().getPaintLabel().descent() + properties().lastIndicator().getPaintLabel().ascent()) / 2f;


            // END puts the box at the right edge with the arrow pointing left toward the line, and
            // the other gravity mirrors this at the left edge. isDrawOnPlot selects the plot
            // rectangle; otherwise the container rectangle is used.
            if (properties().lastIndicator().getIndicatorGravity() == PropertyLastIndicator.IndicatorGravity.END) {


                float arrowR;

                if (properties().lastIndicator().isDrawOnPlot()) {
                    lineL = helpers().plotArea().getRectPlot().left;
                    lineR = helpers().plotArea().getRectPlot().right - width;

                    arrowR = helpers().plotArea().getRectPlot().right;
                } else {
                    lineL = helpers().plotArea().getRectContainer().left;
                    lineR = helpers().plotArea().getRectContainer().right - width;

                    arrowR = helpers().plotArea().getRectContainer().right;
                }

                // Example: width 66 and right edge 500 put the line end at 434, the arrow base at
                // 444 and the box up to 500. The label centre is 434 + 10 + 28 = 472, the middle
                // of the box part.
                boxR = lineR + properties().lastIndicator().getLabelArrowWidth();


                labelX = lineR + properties().lastIndicator().getLabelArrowWidth() + ((width - properties().lastIndicator().getLabelArrowWidth()) / 2f);
                labelY = top + ((bottom - top) / 2f) - offsetY;


                // Traced from the arrow tip at the line end, up to the box's top-left, across,
                // down and back, then to the tip.
                backgroundPath = new Path();
                backgroundPath.moveTo(lineR, positionY);
                backgroundPath.lineTo(boxR, top);
                backgroundPath.lineTo(arrowR, top);
                backgroundPath.lineTo(arrowR, bottom);
                backgroundPath.lineTo(boxR, bottom);
                backgroundPath.lineTo(lineR, positionY);
                backgroundPath.close();

            } else {

                float arrowL;

                if (properties().lastIndicator().isDrawOnPlot()) {
                    lineL = helpers().plotArea().getRectPlot().left + width;
                    lineR = helpers().plotArea().getRectPlot().right;

                    arrowL = helpers().plotArea().getRectPlot().left;
                } else {
                    lineL = helpers().plotArea().getRectContainer().left + width;
                    lineR = helpers().plotArea().getRectContainer().right;

                    arrowL = helpers().plotArea().getRectContainer().left;
                }


                // Here the box runs from arrowL to arrowL + width, so it includes the arrow width,
                // and the tip lies one more arrow width beyond it at boxR. Example: left 0 and
                // width 66 give a box from 0 to 66, a tip at 76, a line starting at 66 and a label
                // centre of 33.
                boxL = arrowL + width;
                boxR = boxL + properties().lastIndicator().getLabelArrowWidth();


                labelX = arrowL + (width / 2f);
                labelY = top + ((bottom - top) / 2f) - offsetY;


                backgroundPath = new Path();
                backgroundPath.moveTo(arrowL, top);
                backgroundPath.lineTo(boxL, top);
                backgroundPath.lineTo(boxR, positionY);
                backgroundPath.lineTo(boxL, bottom);
                backgroundPath.lineTo(arrowL, bottom);
                backgroundPath.lineTo(arrowL, top);
                backgroundPath.close();
            }


            linePath = new Path();
            linePath.moveTo(lineL, positionY);
            linePath.lineTo(lineR, positionY);


            // Centre alignment matches labelX being the middle of the box.
            labelData = new LabelData(labelX, labelY, labelText, Paint.Align.CENTER);

        }
    }


    public Path getBackgroundPath() {
        return backgroundPath;
    }

    public LabelData getLabelData() {
        return labelData;
    }

    public Path getLinePath() {
        return linePath;
    }
}
