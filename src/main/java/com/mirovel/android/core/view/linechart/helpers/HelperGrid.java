/*
 * Builds the grid's line segments from the plot rectangle: vertical lines for X and horizontal
 * lines for Y, each list running edge to edge with both edges included. HelperDraw draws the first
 * and last entries as the outer frame and the rest as the inner grid, so calculateGridPositions
 * must run before a draw reads the lists.
 */
package com.mirovel.android.core.view.linechart.helpers;

import com.mirovel.android.core.view.linechart.datamodel.LineData;

import java.util.ArrayList;
import java.util.List;

public class HelperGrid extends BaseLineChartHelper {
    /**
     * Vertical lines ordered left to right; null until the first calculation.
     */
    private List<LineData> lineDataListX;
    /**
     * Horizontal lines ordered top to bottom; null until the first calculation.
     */
    private List<LineData> lineDataListY;

    public HelperGrid(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);

    }

    /**
     * Both lists are rebuilt from scratch on each call. Spacing is width/(n−1), where n counts
     * lines including both edges: a width of 300 with n = 4 gives 100, producing lines at 0, 100,
     * 200 and 300 from the left.
     */
    protected void calculateGridPositions() {
        lineDataListX = new ArrayList<>();
        double distanceX = helpers().plotArea().getRectPlot().width() / (properties().gridX().getNumberOfGrid() - 1);

        lineDataListX.add(new LineData(helpers().plotArea().getRectPlot().left, helpers().plotArea().getRectPlot().top, helpers().plotArea().getRectPlot().left, helpers().plotArea().getRectPlot().bottom));

        double iterator = distanceX;
        // Stops half a step short of the far edge, so rounding cannot add an interior line on or
        // near the right edge, which is appended exactly below. In the example, 200 ≤ 250 passes
        // but 300 does not.
        while (iterator <= helpers().plotArea().getRectPlot().width() - (distanceX / 2d)) {
            lineDataListX.add(new LineData((float) (helpers().plotArea().getRectPlot().left + iterator), helpers().plotArea().getRectPlot().top, (float) (helpers().plotArea().getRectPlot().left + iterator), helpers().plotArea().getRectPlot().bottom));
            iterator += distanceX;
        }

        lineDataListX.add(new LineData(helpers().plotArea().getRectPlot().right, helpers().plotArea().getRectPlot().top, helpers().plotArea().getRectPlot().right, helpers().plotArea().getRectPlot().bottom));

        lineDataListY = new ArrayList<>();
        // Same stepping for rows, measured from the top using the plot height and the Y grid
        // count.
        double distanceY = helpers().plotArea().getRectPlot().height() / (properties().gridY().getNumberOfGrid() - 1);

        lineDataListY.add(new LineData(helpers().plotArea().getRectPlot().left, helpers().plotArea().getRectPlot().top, helpers().plotArea().getRectPlot().right, helpers().plotArea().getRectPlot().top));

        iterator = distanceY;
        while (iterator <= helpers().plotArea().getRectPlot().height() - (distanceY / 2d)) {
            lineDataListY.add(new LineData(helpers().plotArea().getRectPlot().left, (float) (helpers().plotArea().getRectPlot().top + iterator), helpers().plotArea().getRectPlot().right, (float) (helpers().plotArea().getRectPlot().top + iterator)));
            iterator += distanceY;
        }

        lineDataListY.add(new LineData(helpers().plotArea().getRectPlot().left, helpers().plotArea().getRectPlot().bottom, helpers().plotArea().getRectPlot().right, helpers().plotArea().getRectPlot().bottom));
    }

    public List<LineData> getLineDataListX() {
        return lineDataListX;
    }

    public List<LineData> getLineDataListY() {
        return lineDataListY;
    }
}
