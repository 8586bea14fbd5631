/*
 * Wraps one data item of type T with the providers that supply its chart color, labels and number,
 * plus a grid chart callback, so a chart can read display values without knowing T. Each getter
 * delegates to the value provider, except getValue, which prefers the optional data value provider
 * when one is set. compareTo orders items by that value, largest first.
 */
package com.mirovel.android.core.view.gridchartview;

public class GridChartViewItem<T> implements Comparable<GridChartViewItem> {
	private ValueProvider<T> valueProvider;
	private DataValueProvider<T>	
							dataValueProvider;
	private T				item;
	private GridChartView.Callback	
							callback;

	public GridChartViewItem(T item, ValueProvider<T> valueProvider, GridChartView.Callback callback){
		// Leaves the data value provider null, so getValue falls back to the value provider.
		this(item, valueProvider, null, callback);
	}
	
	public GridChartViewItem(T item, ValueProvider<T> valueProvider, DataValueProvider<T> dataValueProvider, GridChartView.Callback callback){
		this.item = item;
		this.valueProvider = valueProvider;
		this.callback = callback;
		this.dataValueProvider = dataValueProvider;
	}
	
	public GridChartView.Callback getCallback() {
		return callback;
	}
	public int getColor() {
		return valueProvider.getColor(item);
	}
	public T getItem() {
		return item;
	}
	public String getSubText() {
		return valueProvider.getSubText(item);
	}
	public String getText() {
		return valueProvider.getText(item);
	}
	public int getTextColor() {
		return valueProvider.getTextColor();
	}
	/**
	 * A non-null data value provider overrides the value provider's number, so
	 * setDataValueProvider can change both the value and the sort position of an existing item.
	 */
	public double getValue() {
		if(dataValueProvider != null) {
			return dataValueProvider.getValue(item);			
		}
		return valueProvider.getValue(item);
	}
	
	public void setDataValueProvider(DataValueProvider<T> dataValueProvider) {
		this.dataValueProvider = dataValueProvider;
	}
	
	public interface DataValueProvider<T> {
		double getValue(T item);
	}
	
	public interface ValueProvider<T> {
		int getColor(T item);
		String getSubText(T item);
		String getText(T item);
		int getTextColor();
		double getValue(T item);
	}

	@Override
	public int compareTo(GridChartViewItem o) {
		 // The arguments are swapped to sort in descending order. With this at 5 and o at 3,
		 // Double.compare(3, 5) is negative, so this item sorts first.
		 return Double.compare(o.getValue(), getValue());
	}
}
