/*
 * Supplies, per item, its slice value, colour value and label text.
 */
package com.mirovel.android.core.view.piechartwithmidindicator;

public interface PieChartValueProvider<T> {

	public float getColorValue(T item);

	public float getPieValue(T item);

	public String getText(T item);
}
