package com.mirovel.android.bigpara.view.tools.ecalendar.row;

/**
 * Handler of a calendar row's clicks, kept by the row binder's builder
 */
public interface CalendarRowClickHandler {
}
