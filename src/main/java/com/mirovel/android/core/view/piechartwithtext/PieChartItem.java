/*
 * Pairs a colour and mutable start and sweep angles with a value provider, passing every getter
 * through to that provider, which must be non-null when they run.
 */
package com.mirovel.android.core.view.piechartwithtext;

public class PieChartItem<T> implements PieChartValueProvider<T> {

	public int color;

	public float startAngle;
	public float sweepAngle;

	private PieChartValueProvider<T> valueProvider;

	public PieChartItem(int color, PieChartValueProvider<T> valueProvider) {
		this.color = color;
		this.valueProvider = valueProvider;
	}

	@Override
	public float getPieValue() {
		return valueProvider.getPieValue();
	}

	@Override
	public String getText() {
		return valueProvider.getText();
	}

	@Override
	public T getValue() {
		return valueProvider.getValue();
	}
}
