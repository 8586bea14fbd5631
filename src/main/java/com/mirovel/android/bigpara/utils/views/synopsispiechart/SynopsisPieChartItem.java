/*
 * Holds one pie slice. Its data part is a label, a share, a direction and an optional investment,
 * set through create. Its geometry part is the centre, sweep angle, label offset, bounds and label
 * position, which a layout pass stores with setLayout. Until setLayout runs, the geometry getters
 * return 0 or null. setPercentage lets the share change after the item is created.
 */
package com.mirovel.android.bigpara.utils.views.synopsispiechart;

import android.graphics.PointF;
import android.graphics.RectF;

import com.mirovel.android.bigpara.model.tools.investments.InvestmentDataItem;

import java.util.ArrayList;
import java.util.List;

public class SynopsisPieChartItem {

    private float centerX;
    private float centerY;
    private float labelOffset;
    private float sweepAngle;
    private RectF bounds;
    private PointF labelPosition;

    private String label;
    /**
     * The sample items give this as a fraction of the whole, such as 0.4 for 40 percent, and their
     * six values add up to 1.0.
     */
    private float percentage;
    private ValueDirection valueDirection;
    /**
     * This may be null, as in the sample items; SynopsisPieChartCenter falls back to
     * InvestmentDataItem.EMPTY in that case.
     */
    private InvestmentDataItem investment;

    private SynopsisPieChartItem(String label, float percentage, ValueDirection valueDirection, InvestmentDataItem investment) {
        this.label = label;
        this.percentage = percentage;
        this.valueDirection = valueDirection;
        this.investment = investment;
    }

    public static SynopsisPieChartItem create(String label, float percentage, ValueDirection valueDirection, InvestmentDataItem investment) {
        return new SynopsisPieChartItem(label, percentage, valueDirection, investment);
    }


    /**
     * Builds six labelled slices with no investment, covering all three directions.
     */
    public static List<SynopsisPieChartItem> createSampleItems() {
        List<SynopsisPieChartItem> items = new ArrayList<>();
        items.add(create("USD", 0.4F, ValueDirection.POSITIVE, null));
        items.add(create("EUR", 0.2F, ValueDirection.NEGATIVE, null));
        items.add(create("GARAN", 0.05F, ValueDirection.NEGATIVE, null));
        items.add(create("ADNAC", 0.1F, ValueDirection.NEGATIVE, null));
        items.add(create("ADANA", 0.05F, ValueDirection.POSITIVE, null));
        items.add(create("XGLD", 0.2F, ValueDirection.NEUTRAL, null));
        return items;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public InvestmentDataItem getInvestment() {
        return investment;
    }

    public String getLabel() {
        return label;
    }

    public float getPercentage() {
        return percentage;
    }

    public PointF getLabelPosition() {
        return labelPosition;
    }

    public RectF getBounds() {
        return bounds;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getLabelOffset() {
        return labelOffset;
    }

    public ValueDirection getValueDirection() {
        return valueDirection;
    }

    /**
     * bounds and labelPosition are kept by reference, so later changes the caller makes to those
     * objects show up through the getters.
     */
    public void setLayout(float centerX, float centerY, float sweepAngle, float labelOffset, RectF bounds, PointF labelPosition) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerY = centerY;
        this.sweepAngle = sweepAngle;
        this.labelOffset = labelOffset;
        this.bounds = bounds;
        this.labelPosition = labelPosition;

    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    /**
     * Only the data fields are printed; the geometry and the investment are left out.
     */
    @Override
    public String toString() {
        return "SynopsisPieChartItem{" +
                "label='" + label + '\'' +
                ", percentage=" + percentage +
                ", valueDirection=" + valueDirection +
                '}';
    }

    public enum ValueDirection {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
