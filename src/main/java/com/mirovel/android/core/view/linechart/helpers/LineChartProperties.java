/*
 * Holds the chart's style settings: one object each for the main line, both axis labels, both
 * grids, the crosshair and the last-value indicator, all built with defaults from the context. A
 * map of per-series line styles starts empty.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LineChartProperties {
	private Context context;
	private PropertyLine line;
	private PropertyLabel<Long> labelX;
	private PropertyLabel<Double> labelY;
	private PropertyGrid gridX;
	private PropertyGrid gridY;
	private PropertyCrossAir crossAir;
	private PropertyLastIndicator lastIndicator;
	/**
	 * Line styles for compare series, by name; nothing is added to it here.
	 */
	private Map<String, PropertyLine> compareLinePropertyMap = new HashMap<>();

	public LineChartProperties(Context context) {
		this.context = context;
		// Define default properties
		labelX = new PropertyLabel<>(context);
		labelY = new PropertyLabel<>(context);
		gridX = new PropertyGrid(context);
		gridY = new PropertyGrid(context);
		line = new PropertyLine(context);
		crossAir = new PropertyCrossAir(context);
		lastIndicator = new PropertyLastIndicator(context);
		// Set text alignment for main labels
		labelX().setLabelGravity(PropertyLabel.LabelGravity.END);
		// Both axes default to END label gravity; callers change it through the returned label
		// objects.
		labelY().setLabelGravity(PropertyLabel.LabelGravity.END);
	}

	public PropertyCrossAir crossair() {
		return crossAir;
	}

	public Map<String, PropertyLine> getCompareLinePropertyMap() {
		return compareLinePropertyMap;
	}

	public PropertyGrid gridX() {
		return gridX;
	}

	public PropertyGrid gridY() {
		return gridY;
	}

	public PropertyLabel<Long> labelX() {
		return labelX;
	}

	public PropertyLabel<Double> labelY() {
		return labelY;
	}

	public PropertyLastIndicator lastIndicator() {
		return lastIndicator;
	}

	public PropertyLine line() {
		return line;
	}
}
