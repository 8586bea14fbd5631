/*
 * Groups the crosshair readouts of one indicator under a name, with one point entry per drawn
 * line. points stays null until setPoints is called, so getPointList can return null.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

import java.util.List;

public class CrosshairIndicatorData {
    private List<CrosshairIndicatorPointData> points;
    private String name;

    public List<CrosshairIndicatorPointData> getPointList() {
        return points;
    }

    public void setPoints(List<CrosshairIndicatorPointData> points) {
        this.points = points;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CrosshairIndicatorData{" +
                "name='" + name + '\'' +
                ", crosshairIndicatorPointDataList=" + points +
                '}';
    }
}
