package com.mirovel.android.core.view.linechart.datamodel;

public class LineData {
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public LineData(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }
}
