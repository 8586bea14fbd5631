package com.mirovel.android.core.view.stockchart.core;

import android.graphics.RectF;

/**
 * The part of an area inside its axes, where the series are drawn.
 */
public class Plot {

    private final Area parent;
    private final Appearance appearance = new Appearance();
    private final RectF bounds = new RectF();

    public Plot(Area parent) {
        this.parent = parent;
    }

    public Area getParent() {
        return parent;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public RectF getBounds() {
        return bounds;
    }
}
