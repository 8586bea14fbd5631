package com.mirovel.android.core.view.linechart.datamodel;

/**
 * Turns a numeric axis value into the text drawn for it.
 */
public interface LabelDisplayProvider<T extends Number> {
    /**
     * @param value provides label value
     * @return formatted label
     */
    String getLabel(T value);
}
