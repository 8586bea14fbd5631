/*
 * Drawing style for the main symbol series.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

public enum SymbolSeriesType {
    LINE, BAR, CANDLE
}
