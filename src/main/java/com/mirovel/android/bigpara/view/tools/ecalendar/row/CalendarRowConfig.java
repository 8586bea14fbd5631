package com.mirovel.android.bigpara.view.tools.ecalendar.row;

/**
 * Configuration of the parent rows, kept by the row binder's builder
 */
public interface CalendarRowConfig {
}
