package com.mirovel.android.core.view.stockchart.points;

/**
 * A chart point holding a fixed number of values.
 */
public abstract class AbstractPoint {

    private final double[] values;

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
