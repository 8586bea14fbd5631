package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;

/**
 * Paints and switches for the chart grid: a start line, inner grid lines and an end line. Setters
 * return this for chaining.
 */
public class PropertyGrid {

    private Paint startPaint, gridPaint, endPaint;
    private Context context;
    private boolean isDrawGrid, isDrawStart, isDrawEnd;
    private int numberOfGrid;

    public PropertyGrid(Context c) {

        this.context = c;

        this.startPaint = new Paint();
        this.gridPaint = new Paint();
        this.endPaint = new Paint();

        this.startPaint.setAntiAlias(true);
        this.endPaint.setAntiAlias(true);
        this.gridPaint.setAntiAlias(true);

        this.startPaint.setColor(Color.BLACK);
        this.endPaint.setColor(Color.BLACK);
        this.gridPaint.setColor(Color.BLACK);

        // Widths are raw pixels and are not scaled for density, so 4 px looks thinner on denser
        // screens.
        this.gridPaint.setStrokeWidth(4);
        this.startPaint.setStrokeWidth(4);
        this.endPaint.setStrokeWidth(4);

        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.startPaint.setStyle(Paint.Style.STROKE);
        this.endPaint.setStyle(Paint.Style.STROKE);

        // The start, grid and end lines are all drawn by default, with 10 grid lines.
        this.isDrawGrid = true;
        this.isDrawStart = true;
        this.isDrawEnd = true;
        this.numberOfGrid = 10;
    }

    Paint getEndPaint() {
        return endPaint;
    }

    Paint getGridPaint() {
        return gridPaint;
    }

    protected int getNumberOfGrid() {
        return numberOfGrid;
    }

    Paint getStartPaint() {
        return startPaint;
    }

    boolean isDrawEnd() {
        return isDrawEnd;
    }

    boolean isDrawGrid() {
        return isDrawGrid;
    }

    boolean isDrawStart() {
        return isDrawStart;
    }

    /**
     * Set alpha of all paint objects.
     *
     * @param alpha Alpha constant of paint objects.
     */
    public PropertyGrid setAlphaAll(float alpha) {

        // Alpha from 0 to 1 maps to 0 to 255 by truncation, so 0.5 gives 127. Nothing is clamped,
        // so callers must keep alpha within 0 to 1.
        int alphaInt = (int) (alpha * 255);
        this.startPaint.setAlpha(alphaInt);
        this.endPaint.setAlpha(alphaInt);
        this.gridPaint.setAlpha(alphaInt);
        return this;
    }

    /**
     * Set alpha of end paint object.
     *
     * @param alpha Alpha constant of paint object.
     */
    public PropertyGrid setAlphaEnd(float alpha) {

        this.endPaint.setAlpha((int) (alpha * 255));
        return this;
    }

    /**
     * Set alpha of grid paint object.
     *
     * @param alpha Alpha constant of paint object.
     */
    public PropertyGrid setAlphaGrid(float alpha) {

        this.gridPaint.setAlpha((int) (alpha * 255));
        return this;
    }

    /**
     * Set alpha of start paint object.
     *
     * @param alpha Alpha constant of paint object.
     */
    public PropertyGrid setAlphaStart(float alpha) {

        this.startPaint.setAlpha((int) (alpha * 255));
        return this;
    }

    /**
     * Set color of all paint objects.
     *
     * @param color The new color.
     */
    public PropertyGrid setColorAll(int color) {

        // Paint.setColor also replaces the alpha with the color's own alpha. Calling this after
        // setAlphaAll therefore undoes the alpha.
        this.startPaint.setColor(color);
        this.gridPaint.setColor(color);
        this.endPaint.setColor(color);
        return this;
    }

    /**
     * Set color of end paint object.
     *
     * @param color The new color.
     */
    public PropertyGrid setColorEnd(int color) {

        this.endPaint.setColor(color);
        return this;
    }

    /**
     * Set color of grid paint object.
     *
     * @param color The new color.
     */
    public PropertyGrid setColorGrid(int color) {

        this.gridPaint.setColor(color);
        return this;
    }

    /**
     * Set color of start paint object.
     *
     * @param color The new color.
     */
    public PropertyGrid setColorStart(int color) {

        this.startPaint.setColor(color);
        return this;
    }

    /**
     * Sets whether to draw end line of grid or not.
     *
     * @param drawEnd True to draw end line of grid.
     */
    public PropertyGrid setDrawEnd(boolean drawEnd) {

        this.isDrawEnd = drawEnd;
        return this;
    }


    /**
     * Sets whether to draw grid lines or not.
     *
     * @param drawGrid True to draw grid else false.
     */
    public PropertyGrid setDrawGrid(boolean drawGrid) {

        this.isDrawGrid = drawGrid;
        return this;
    }

    /**
     * Sets whether to draw start line of grid or not.
     *
     * @param drawStart True to draw start line of grid.
     */
    public PropertyGrid setDrawStart(boolean drawStart) {

        this.isDrawStart = drawStart;
        return this;
    }

    /**
     * Sets number of grid lines.
     *
     * @param count number of grid.
     */
    public PropertyGrid setNumberOfGrid(int count) {

        // Stored without checks; zero or negative counts are passed on as they are.
        this.numberOfGrid = count;
        return this;
    }

    /**
     * Set path effect for all paint.
     *
     * @param pathEffect Path effect of paints.
     */
    public PropertyGrid setPathEffectAll(PathEffect pathEffect) {

        // All three paints share the same PathEffect instance. Passing null removes the effect.
        this.startPaint.setPathEffect(pathEffect);
        this.endPaint.setPathEffect(pathEffect);
        this.gridPaint.setPathEffect(pathEffect);
        return this;
    }

    /**
     * Set path effect of end paint object.
     *
     * @param pathEffect Path effect of end paint.
     */
    public PropertyGrid setPathEffectEnd(PathEffect pathEffect) {

        this.endPaint.setPathEffect(pathEffect);
        return this;
    }

    /**
     * Set path effect of grid paint object.
     *
     * @param pathEffect Path effect of grid.
     */
    public PropertyGrid setPathEffectGrid(PathEffect pathEffect) {

        this.gridPaint.setPathEffect(pathEffect);
        return this;
    }

    /**
     * Set path effect of start paint object.
     *
     * @param pathEffect Path effect of start paint.
     */
    public PropertyGrid setPathEffectStart(PathEffect pathEffect) {

        this.startPaint.setPathEffect(pathEffect);
        return this;
    }

    /**
     * Set stroke size for all paints.
     *
     * @param strokeSize The new stroke size of all paints.
     */
    public PropertyGrid setSizeAll(float strokeSize) {

        // Raw pixels for all three paints; there is no density conversion.
        this.gridPaint.setStrokeWidth(strokeSize);
        this.startPaint.setStrokeWidth(strokeSize);
        this.endPaint.setStrokeWidth(strokeSize);
        return this;
    }

    /**
     * Set stroke size of end paint.
     *
     * @param strokeSize The new stroke size of end paint.
     */
    public PropertyGrid setSizeEnd(float strokeSize) {
        this.endPaint.setStrokeWidth(strokeSize);
        return this;
    }

    /**
     * Set stroke size of grid paint.
     *
     * @param strokeSize The new stroke size of grid paint.
     */
    public PropertyGrid setSizeGrid(float strokeSize) {

        this.gridPaint.setStrokeWidth(strokeSize);
        return this;
    }

    /**
     * Set stroke size of start paint.
     *
     * @param size The new stroke size of start paint.
     */
    public PropertyGrid setSizeStart(float size) {

        this.startPaint.setStrokeWidth(size);
        return this;
    }
}
