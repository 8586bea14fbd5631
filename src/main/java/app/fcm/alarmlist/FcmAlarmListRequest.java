/*
 * Fetches the user's alarm list with a GET to the alert server's /alert/all path, sending the user
 * id and any extra parameters as form fields. Each overridden onRequest hook forwards to the
 * listener, so setListener must be called before the request runs or the hook throws. A successful
 * body is parsed as a JSON array into FcmAlarm objects, and a body that fails to parse is reported
 * as a failure.
 */
package app.fcm.alarmlist;

import app.alarm.fcm.di.AuthHeaderRequest;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarmList;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FcmAlarmListRequest extends AuthHeaderRequest {

    protected FcmAlarmListListener listener;
    private String userId;
    private Map<String,String> extraParams;

    protected FcmAlarmListRequest() {
    }

    /**
     * Throws NullPointerException with a fixed message before any listener call, so an unset
     * listener fails loudly instead of being skipped.
     */
    private void checkListener() {
        if (this.listener == null) {
            throw new NullPointerException("FCMAlarmListRequestCallback can not be null.");
        }
    }

    public static FcmAlarmListRequest create() {
        FcmAlarmListComponent.FcmAlarmListComponentBuilder builder = FcmAlarmListComponent.builder();
        builder.requestModule(CoreSdk.getRequestManager());
        builder.appComponent(CoreSdk.getModule());
        return builder.build().get();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String str) {
        checkListener();
        this.listener.onRequestFailure(requestResponse, str);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        checkListener();
        this.listener.onRequestStart(requestStartEvent);
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String responseBody) {
        checkListener();
        try {
            // org.json's JSONArray constructor throws JSONException when the body is not a JSON
            // array, for example an object body "{}". The current paging is passed to
            // FcmAlarmList.create along with the array.
            FcmAlarmList alarmList = FcmAlarmList.create(new JSONArray(responseBody), this.getPaging());
            this.listener.onAlarmsLoaded(requestResponse, alarmList.getAlarms());
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("FCMAlarmListRequest", "", e);
            // Parse failures are logged and reported with an empty message, so onRequestFailure
            // can receive an empty string.
            this.listener.onRequestFailure(requestResponse, "");
        }
    }

    public void setListener(FcmAlarmListListener listener) {
        this.listener = listener;
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        // The userId field takes priority when it is non-null; otherwise the value from
        // getUserId() is sent.
        formBuilder.add("userId", userId != null ? userId : getUserId());
        if(extraParams!=null)
            for(Map.Entry<String,String> entry:extraParams.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
        return formBuilder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo2().getAlertUrl(), "/alert/all");
    }

    @Override
    public String getTag() {
        return "FCMAlarmListRequest";
    }

    public interface Factory {
        FcmAlarmListRequest get();
    }
}
