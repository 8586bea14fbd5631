/*
 * Drives the calendar screen by loading a calendar feed through the request object, filtering it
 * with the filter and passing the result to the view. start() cancels any pending request, then
 * either sends a new request or reuses the cached feed. A successful response stores the feed and
 * runs the filtering through createTask, whose result is handed on with then. Each view call is
 * posted through runOnExecutor. The same filter instance is given to the request, to the filtering
 * and to the view.
 */
package app.calendar.mvp;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFeed;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import app.calendar.request.CalendarRequest;
import app.calendar.request.CalendarRequestCallback;

import core.CoreSdk;

import java.util.List;

public class CalendarPresenter extends AsyncBase {
    private RequestExecutor requestQueue;
    private CalendarView view;
    private CalendarRequest interactor;
    private CalendarFilter model;

    private CalendarFeed calendarData;

    /**
     * Receives the request outcomes. Completion and failure are forwarded to the view through
     * runOnExecutor, while success caches the feed and starts the filtering.
     */
    private CalendarRequestCallback listener = new CalendarRequestCallback() {
        @Override
        public void onComplete(CalendarFilter model) {
            runOnExecutor(view::showLoading);
        }

        @Override
        public void onFailure(CalendarFilter model, RequestResult requestResult) {
            runOnExecutor(() -> showError(requestResult, model));
        }

        private void showError(RequestResult requestResult, CalendarFilter model) {
            view.showError(requestResult, model);
        }

        @Override
        public void onSuccess(CalendarFilter model, CalendarFeed result) {
            calendarData = result;
            CalendarPresenter.this.loadCalendar();
        }
    };

    protected CalendarPresenter(RequestExecutor requestQueue, CalendarView view, CalendarRequest interactor,
            CalendarFilter model) {
        this.requestQueue = requestQueue;
        this.view = view;
        this.interactor = interactor;
        this.model = model;

        // Registered in the constructor so that a request sent by start() already reports back to
        // this presenter.
        interactor.setCallback(listener);
    }

    public static CalendarPresenter create(CalendarView view) {
        return CalendarPresenterProvider.builder()
            .calendarModule(new CalendarModule(view))
            .appComponent(CoreSdk.getModule())
            .build().get();
    }

    private void loadCalendar() {
        createTask(this::fetchEntities).then(this::onEntitiesLoaded);
    }

    private List fetchEntities() {
        return calendarData.filter(model);
    }

    private void showEntities(List entities) {
        view.showCalendar(entities, calendarData.getCountryNames(), calendarData.getPeriodNames(), model);
    }

    private void onEntitiesLoaded(List<CalendarEntity> entities) {
        runOnExecutor(() -> showEntities(entities));
    }

    public void start() {
        requestQueue.cancelRequest(interactor);

        // A new request goes out when no feed is cached yet or the cached feed reports that the
        // filter changed. Otherwise the cached feed is filtered again without sending a request.
        if (calendarData == null || calendarData.isFilterChanged(model)) {
            interactor.setProperties(model);
            requestQueue.executeSingleRequest(interactor);
        } else {
            loadCalendar();
        }
    }

    public void refresh() {
        // Calls resetRange(false) on the shared filter before start(), so start() checks and sends
        // the updated filter.
        model.resetRange(false);
        start();
    }
}
