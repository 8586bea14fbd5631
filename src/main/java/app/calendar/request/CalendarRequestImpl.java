/*
 * Fetches calendar data for a date range and reports the result through a callback. A caller sets
 * a CalendarFilter and a CalendarRequestCallback. getRequestUrl builds the query from the filter's
 * start and end dates. The hooks onRequestStart, onRequestSuccess and onRequestError each verify
 * both fields before notifying the callback. A successful body is parsed as a JSON array into a
 * CalendarFeed.
 */
package app.calendar.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFeed;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import org.json.JSONArray;
import org.json.JSONException;

public class CalendarRequestImpl extends BaseController implements CalendarRequest {
    protected CalendarFilter properties;
    protected CalendarRequestCallback callback;

    protected CalendarRequestImpl() {
    }

    /**
     * Builds a new component on each call, using the SDK module and a fresh RequestModule. It
     * returns an injected request that has no filter or callback set yet.
     */
    public static CalendarRequestImpl create() {
        CalendarRequestComponent.CalendarRequestComponentBuilder builder = CalendarRequestComponent.builder();
        builder.setApplication(CoreSdk.getModule());
        builder.setRequestModule(new RequestModule());
        return builder.build().get();
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String responseText) {
        this.checkRequiredFields();

        try {
            // The body must be a top-level JSON array; an object or malformed text raises
            // JSONException and is reported as FAIL_PARSE instead of propagating.
            JSONArray items = new JSONArray(responseText);
            CalendarFeed feed = CalendarFeed.create(this.properties, items);
            this.callback.onSuccess(this.properties, feed);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("CalendarRequest", "", e);
            this.callback.onFailure(this.properties, RequestResult.FAIL_PARSE);
        }

    }

    @Override
    protected void onRequestError(RequestResponse response, String errorText) {
        this.checkRequiredFields();
        // Passes on the response's own result code rather than a fixed one.
        this.callback.onFailure(this.properties, response.getResult());
    }

    @Override
    public void onRequestStart(RequestStartEvent event) {
        this.checkRequiredFields();
        this.callback.onComplete(this.properties);
    }

    /**
     * Properties is checked before callback, so when both are missing the exception message names
     * the properties.
     */
    protected void checkRequiredFields() {
        if (this.properties == null) {
            throw new IllegalStateException("Calendar Properties is null. Use setProperties method");
        } else if (this.callback == null) {
            throw new IllegalStateException("Calendar uiCall is null. Use setCallback method");
        }
    }

    @Override
    public void setCallback(CalendarRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setProperties(CalendarFilter properties) {
        this.properties = properties;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public RequestURL getRequestUrl() {
        this.checkRequiredFields();
        // Both ends of the range come from the filter and are formatted with
        // DateUtils.formatCompactDate. A missing filter fails in checkRequiredFields before any
        // URL is built.
        RequestURL.RequestURLBuilder builder = RequestURL.restBuilderParts(this.getRequestInfo().getCloudUrl(), "historical-service/calendar");
        builder.addParameter("from", DateUtils.formatCompactDate(this.properties.getStartDate()));
        builder.addParameter("to", DateUtils.formatCompactDate(this.properties.getEndDate()));
        return builder.build();
    }

    @Override
    public RequestParameters getParameters() {
        // The date range travels in the URL query, so no separate parameters are supplied.
        return null;
    }

    @Override
    public String getTag() {
        return "CalendarRequest";
    }
}
