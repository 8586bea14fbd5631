/*
 * Holds the heatmap palette settings and builds color stops from them lazily. configure and
 * setScale set the inputs. The first getColors call builds the stops and the ordered color list,
 * and later calls return that cached list, so calling configure afterwards does not change the
 * stops. By default it uses red for falls, green for rises, white for neutral, and five steps.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeatmapOptions {


    private int negativeColor = 0;
    private int positiveColor = 0;
    private int neutralColor = 0;
    private int steps;

    private ColorStop neutralStop;

    private List<ColorStop> negativeStops;
    private List<ColorStop> positiveStops;
    private List<Integer> colors;
    private int scale = 0;

    private HeatmapOptions() {
        negativeColor = Color.RED;
        positiveColor = Color.GREEN;
        neutralColor = Color.WHITE;
        steps = 5;
        negativeStops = new ArrayList<>();
        positiveStops = new ArrayList<>();
    }

    public static HeatmapOptions create() {
        return new HeatmapOptions();
    }

    // Builds positive and negative color stops of rising alpha over equal ranges,
    // then lists the colors from strongest negative through neutral to strongest positive.
    private void buildColors() {
        // Stops are built only when all three colors are non-zero; an int color of 0 is fully
        // transparent black.
        if (neutralColor != 0 && negativeColor != 0 && positiveColor != 0) {
            // With the default five steps, each stop covers 0.2 of the ratio range.
            double singleStep = 1.0 / (double) steps;
            float colorRangeStart = 0.0f;
            float colorRangeEnd = (float) singleStep;
            for (int i = steps; i >= 1; i--) {
                // The alpha is 255/i with integer division, so with five steps the range from 0 to
                // 0.2 gets alpha 51, then 63, 85 and 127, and the range from 0.8 to 1.0 gets 255;
                // larger ratios get stronger color.
                int colorAtStep = Color.argb((int) 255 / i, Color.red(positiveColor), Color.green(positiveColor), Color.blue(positiveColor));
                positiveStops.add(new ColorStop(colorRangeStart, colorRangeEnd, colorAtStep, HeatmapColorType.POSITIVE));
                colorRangeStart = colorRangeEnd;
                colorRangeEnd += singleStep;
                // The end is clamped to 1.0 so that float rounding in the running sum cannot push
                // the last stop past the top ratio.
                colorRangeEnd = colorRangeEnd >= 1.0f ? 1.0f : colorRangeEnd;

            }

            // findColor never tests this range; it uses only the color.
            neutralStop = new ColorStop(0, 0, neutralColor, HeatmapColorType.NEUTRAL);

            colorRangeStart = 0.0f;
            colorRangeEnd = (float) singleStep;
            for (int i = steps; i >= 1; i--) {
                int colorAtStep = Color.argb((int) 255 / i, Color.red(negativeColor), Color.green(negativeColor), Color.blue(negativeColor));
                negativeStops.add(new ColorStop(colorRangeStart, colorRangeEnd, colorAtStep, HeatmapColorType.NEGATIVE));
                colorRangeStart = colorRangeEnd;
                colorRangeEnd += singleStep;
                colorRangeEnd = colorRangeEnd >= 1.0f ? 1.0f : colorRangeEnd;
            }
        }

        // findColor scans the lists in this order, so at a shared bound such as 0.4 a negative
        // change takes the higher stop and a positive change takes the lower one. With five steps,
        // colors ends up with 11 entries.
        Collections.sort(negativeStops, (o1, o2) -> Float.compare(o2.getEnd(), o1.getEnd()));
        Collections.sort(positiveStops, (o1, o2) -> Float.compare(o1.getEnd(), o2.getEnd()));

        colors = new ArrayList<>();
        for (int i = 0; i < negativeStops.size(); i++) {
            colors.add(negativeStops.get(i).getColor());
        }

        colors.add(neutralStop.getColor());

        for (int i = 0; i < positiveStops.size(); i++) {
            colors.add(positiveStops.get(i).getColor());
        }
    }

    /**
     * synchronized together with the null check, so the stops are built once even on concurrent
     * first calls; buildColors appends to the stop lists, so building a second time would
     * duplicate them.
     */
    public synchronized List<Integer> getColors() {
        if (colors == null) {
            buildColors();
        }
        return colors;
    }

    public int getScale() {
        return scale;
    }

    public List<ColorStop> getNegativeStops() {
        return negativeStops;
    }

    public List<ColorStop> getPositiveStops() {
        return positiveStops;
    }

    public ColorStop getNeutralStop() {
        return neutralStop;
    }

    /**
     * Affects the stops only if called before the first getColors.
     */
    public HeatmapOptions configure(int steps, int negativeColor, int positiveColor, int neutralColor) {
        this.negativeColor = negativeColor;
        this.positiveColor = positiveColor;
        this.neutralColor = neutralColor;
        this.steps = steps;
        return this;
    }

    public HeatmapOptions setScale(int scale) {
        this.scale = scale;
        return this;
    }

    public enum HeatmapColorType {
        POSITIVE, NEGATIVE, NEUTRAL
    }

    public static class ColorStop {
        private int color;
        private float start;
        private float end;

        public int getColor() {
            return color;
        }

        public float getEnd() {
            return end;
        }

        public float getStart() {
            return start;
        }

        private ColorStop(float start, float end, int color, HeatmapColorType type) {
            this.start = start;
            this.end = end;
            this.color = color;
        }

        private ColorStop() {
        }
    }
}
