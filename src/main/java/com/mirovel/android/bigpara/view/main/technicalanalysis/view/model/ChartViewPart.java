/*
 * Selects which chart pane an element belongs to.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.view.model;

public enum ChartViewPart {
    UPPER,
    LOWER,
    NONE
}
