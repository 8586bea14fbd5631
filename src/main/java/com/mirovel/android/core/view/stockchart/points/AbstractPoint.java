package com.mirovel.android.core.view.stockchart.points;

/**
 * A chart point holding a fixed number of values.
 */
public abstract class AbstractPoint {

    private final double[] values;
    private Object id;
    private long date;
    private boolean visible = true;

    public AbstractPoint(int valueCount) {
        this.values = new double[valueCount];
    }

    public AbstractPoint(double[] values) {
        this.values = values;
    }

    public double getValueAt(int index) {
        return values[index];
    }

    public void setValueAt(int index, double value) {
        values[index] = value;
    }

    // Copies the given values from the first one on; the rest keep theirs.
    public void setValues(double[] newValues) {
        System.arraycopy(newValues, 0, values, 0, Math.min(newValues.length, values.length));
    }

    public Object getID() {
        return id;
    }

    public AbstractPoint setID(Object id) {
        this.id = id;
        return this;
    }

    // The bar's time in millis.
    public long getDate() {
        return date;
    }

    public AbstractPoint setDate(long date) {
        this.date = date;
        return this;
    }

    // A point that is not visible is left out of drawing and of the auto range.
    public boolean isVisible() {
        return visible;
    }

    public AbstractPoint setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public int getValueCount() {
        return values.length;
    }

    /**
     * @return {max, min} of the values, NaN ones left out ({NaN, NaN} when there are none)
     */
    public double[] getMaxMin() {
        double max = Double.NaN;
        double min = Double.NaN;
        for (double value : values) {
            if (Double.isNaN(value)) {
                continue;
            }
            if (Double.isNaN(max) || value > max) {
                max = value;
            }
            if (Double.isNaN(min) || value < min) {
                min = value;
            }
        }
        return new double[] { max, min };
    }
}
