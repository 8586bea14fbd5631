/*
 * Holds the view passed in at construction and hands out what a calendar presenter needs: that
 * same view, a filter from CalendarFilter.create(), and a request from
 * CalendarRequestImpl.create().
 */
package app.calendar.mvp;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;

import app.calendar.request.CalendarRequest;
import app.calendar.request.CalendarRequestImpl;

/**
 * Creates Module for Calendar.
 */
public class CalendarModule {

    private CalendarView view;

    public CalendarModule(CalendarView view) {
        this.view = view;
    }

    public CalendarFilter provideModel() {
        return CalendarFilter.create();
    }

    public CalendarView provideView() {
        return view;
    }


    public CalendarRequest provideInteractor() {
        return CalendarRequestImpl.create();
    }
}
