/*
 * Gives each slice its size value, label text and the wrapped value.
 */
package com.mirovel.android.core.view.piechartwithtext;

public interface PieChartValueProvider<T> {

	public float getPieValue();

	public String getText();

	public T getValue();
}
