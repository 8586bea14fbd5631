/*
 * One value row in the crosshair readout: a line's name, color and value, plus an int that is set
 * through the fluent withPosition and read back through getDigitCount. toString leaves that int
 * out.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

public class CrosshairIndicatorPointData {
    private String name;
    private int color;
    private double value;
    private int position;

    public int getColor() {
        return color;
    }

    public int getDigitCount() {
        return position;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Returns this so the call can be chained right after construction. Until it is called, the
     * stored int is 0.
     */
    public CrosshairIndicatorPointData withPosition(int position) {
        this.position = position;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CrosshairIndicatorPointData{" +
                "name='" + name + '\'' +
                ", color=" + color +
                ", value=" + value +
                '}';
    }
}
