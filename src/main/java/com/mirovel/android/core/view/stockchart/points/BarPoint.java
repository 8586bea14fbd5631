/*
 * Holds a low and high pair as a two-slot point, low first.
 */
package com.mirovel.android.core.view.stockchart.points;

public class BarPoint extends AbstractPoint {

    public BarPoint() {
        super(2);
    }

    public BarPoint(double low, double high) {
        super(new double[] { low, high });
    }
}
