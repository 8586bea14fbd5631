package com.mirovel.android.core.view.stockchart.points;

public class StockPoint extends AbstractPoint {

    public StockPoint() {
        super(4);
    }

    public StockPoint(double open, double high, double low, double close) {
        super(new double[] { open, high, low, close });
    }

    public double getOpen() {
        return getValueAt(0);
    }

    public double getHigh() {
        return getValueAt(1);
    }

    public double getLow() {
        return getValueAt(2);
    }

    public double getClose() {
        return getValueAt(3);
    }
}
