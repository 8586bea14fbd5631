/*
 * Carries one pie slice. The caller's item, slice value, colour value and label text are fixed at
 * construction. The drawing state (angles, colour, label rectangle and point, text width) is
 * filled in afterwards through setters. Until those setters run, the angles, widths and colour
 * read as 0 and the label geometry as null.
 */
package com.mirovel.android.core.view.piechartwithmidindicator;

import android.graphics.PointF;
import android.graphics.RectF;

public class PieChartItem<T> {

	private float startAngle;
	private float sweepAngle;
	private float pieValue;
	private float colorValue;
	private T item;
	private String text;
	private int color;
	private RectF rectLabel;
	private PointF pointLabel;
	private PointF textCoordinates;
	private float textWidth;
	/**
	 * Defaults to 0 until setMiddleAngle is called; no relation to startAngle and sweepAngle is
	 * enforced here.
	 */
	private float middleAngle;

	public PieChartItem(T item, float pieValue, float colorValue, String text) {
		this.item = item;
		this.pieValue = pieValue;
		this.colorValue = colorValue;
		this.text = text;
	}

	public int getColor() {
		return color;
	}

	public float getColorValue() {
		return colorValue;
	}

	public T getItem() {
		return item;
	}

	public float getMiddleAngle() {
		return middleAngle;
	}

	public float getPieValue() {
		return pieValue;
	}

	public PointF getPointLabel() {
		return pointLabel;
	}

	public RectF getRectLabel() {
		return rectLabel;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public float getSweepAngle() {
		return sweepAngle;
	}

	public String getText() {
		return text;
	}

	public float getTextWidth() {
		return textWidth;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setMiddleAngle(float middleAngle) {
		this.middleAngle = middleAngle;
	}

	public void setPointLabel(PointF pointLabel) {
		this.pointLabel = pointLabel;
	}

	public void setRectLabel(RectF rectLabel) {
		this.rectLabel = rectLabel;
	}

	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}

	public void setSweepAngle(float sweepAngle) {
		this.sweepAngle = sweepAngle;
	}

	public void setTextWidth(float textWidth) {
		this.textWidth = textWidth;
	}
}
