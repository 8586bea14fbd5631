/*
 * One chart point: a value, a date in milliseconds and an index assigned after sorting, with
 * Double.MIN_VALUE and Long.MIN_VALUE marking a missing value or date.
 */
package com.mirovel.android.core.view.linechart.datamodel;

public class ChartData {
    private Double value;
    private Long date;
    private int index;

    private ChartData(Double value, Long date) {
        this.value = value;
        this.date = date;
    }

    public static ChartData create(double value, long date) {
        return new ChartData(value, date);
    }

    /**
     * Both fields get the missing markers; note the value marker is the smallest positive double,
     * not a negative number.
     */
    public static ChartData createEmpty() {
        return new ChartData(Double.MIN_VALUE, Long.MIN_VALUE);
    }

    public static ChartData createEmpty(long date) {
        // A date of 0 is treated as missing, so a caller without a real date gets the empty-date
        // marker.
        if (date == 0) date = Long.MIN_VALUE;
        return new ChartData(Double.MIN_VALUE, date);
    }

    public Long getDate() {
        return date;
    }

    public int getIndex() {
        return index;
    }

    public Double getValue() {
        return value;
    }

    public boolean isDateEmpty() {
        return date == Long.MIN_VALUE;
    }

    public boolean isValueEmpty() {
        return value == Double.MIN_VALUE;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "ChartData{" +
                "value=" + value +
                ", date=" + date +
                ", index=" + index +
                '}';
    }
}
