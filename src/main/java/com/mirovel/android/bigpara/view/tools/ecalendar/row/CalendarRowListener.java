package com.mirovel.android.bigpara.view.tools.ecalendar.row;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;

/**
 * Told when a calendar row is clicked
 */
public interface CalendarRowListener {

    void onItemClick(CalendarEntity entity);
}
