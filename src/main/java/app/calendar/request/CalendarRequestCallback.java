/*
 * Receives the outcome of a calendar request; each method gets the CalendarFilter the request was
 * set up with, and success also gets the parsed feed.
 */
package app.calendar.request;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFeed;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface CalendarRequestCallback {
    void onComplete(CalendarFilter filter);

    void onSuccess(CalendarFilter filter, CalendarFeed feed);

    void onFailure(CalendarFilter filter, RequestResult result);
}
