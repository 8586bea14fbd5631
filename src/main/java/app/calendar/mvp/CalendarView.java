/*
 * Callbacks the calendar presenter uses to drive the screen: a loading state, an error together
 * with the filter that was requested, and the filtered entries with country and period name lists.
 */
package app.calendar.mvp;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface CalendarView {
    void showLoading();

    void showError(RequestResult requestResult, CalendarFilter model);

    void showCalendar(List<CalendarEntity> entities, List<String> countries, List<String> periods, CalendarFilter model);
}
