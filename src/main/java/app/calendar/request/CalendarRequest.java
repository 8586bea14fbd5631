/*
 * Contract for a calendar fetch task that needs a callback and a CalendarFilter set before it
 * runs.
 */
package app.calendar.request;

import com.mirovel.android.core.utilities.request.RequestTask;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;

public interface CalendarRequest extends RequestTask {
    void setCallback(CalendarRequestCallback callback);

    void setProperties(CalendarFilter properties);
}
