package com.mirovel.android.core.view.stockchart.core;

import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.series.SeriesBase;
import com.mirovel.android.core.view.stockchart.stickers.AbstractSticker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One horizontal band of the chart: four axes around a plot, the series drawn in it and the stickers glued on it.
 * Virtual axes give a series its own scale on a side without being drawn.
 */
public class Area {

    private String name;
    private boolean autoHeight = true;
    private float heightInPercents = 0f;

    private final Appearance appearance = new Appearance();
    private final Plot plot = new Plot(this);

    private final Axis leftAxis = new Axis(this, Axis.Side.LEFT);
    private final Axis topAxis = new Axis(this, Axis.Side.TOP);
    private final Axis rightAxis = new Axis(this, Axis.Side.RIGHT);
    private final Axis bottomAxis = new Axis(this, Axis.Side.BOTTOM);

    private Axis.Side horizontalGridAxisSide = Axis.Side.LEFT;
    private Axis.Side verticalGridAxisSide = Axis.Side.BOTTOM;

    private final List<SeriesBase<?>> series = new ArrayList<>();
    private final List<AbstractSticker> stickers = new ArrayList<>();

    private final Map<Integer, Axis> virtualAxes = new LinkedHashMap<>();
    private int nextVirtualId = 1;

    private final RectF bounds = new RectF();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAutoHeight() {
        return autoHeight;
    }

    public void setAutoHeight(boolean autoHeight) {
        this.autoHeight = autoHeight;
    }

    // A share of the chart's height, 0.0 - 1.0.
    public float getHeightInPercents() {
        return heightInPercents;
    }

    public void setHeightInPercents(float heightInPercents) {
        this.heightInPercents = heightInPercents;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public Plot getPlot() {
        return plot;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Axis getLeftAxis() {
        return leftAxis;
    }

    public Axis getTopAxis() {
        return topAxis;
    }

    public Axis getRightAxis() {
        return rightAxis;
    }

    public Axis getBottomAxis() {
        return bottomAxis;
    }

    public Axis getAxis(Axis.Side side) {
        switch (side) {
            case LEFT:
                return leftAxis;
            case TOP:
                return topAxis;
            case RIGHT:
                return rightAxis;
            default:
                return bottomAxis;
        }
    }

    // The virtual axis with that id, or the side's own axis when there is none.
    public Axis getAxis(Axis.Side side, int virtualId) {
        Axis axis = virtualAxes.get(virtualId);
        if (axis != null && axis.getSide() == side)
            return axis;
        return getAxis(side);
    }

    public int addVirtualAxis(Axis.Side side) {
        int id = nextVirtualId++;
        virtualAxes.put(id, new Axis(this, side));
        return id;
    }

    public void removeVirtualAxis(int virtualId) {
        virtualAxes.remove(virtualId);
    }

    public void setHorizontalGridAxisSide(Axis.Side side) {
        this.horizontalGridAxisSide = side;
    }

    public Axis getHorizontalGridAxis() {
        return getAxis(horizontalGridAxisSide);
    }

    public void setVerticalGridAxisSide(Axis.Side side) {
        this.verticalGridAxisSide = side;
    }

    public Axis getVerticalGridAxis() {
        return getAxis(verticalGridAxisSide);
    }

    public List<SeriesBase<?>> getSeries() {
        return series;
    }

    public List<AbstractSticker> getStickers() {
        return stickers;
    }
}
