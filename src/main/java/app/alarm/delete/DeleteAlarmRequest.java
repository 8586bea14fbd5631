/*
 * Builds a delete request for one alarm on top of AuthHeaderRequest. The caller sets an alarm item
 * and a callback, and the request's lifecycle hooks pass start, success and error events on to
 * that callback. When the request is built, the form parameters are read from the alarm. Every
 * hook and the parameter builder check both fields first, so both setters must run before the
 * request is sent.
 */
package app.alarm.delete;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.alarm.fcm.di.AuthHeaderRequest;

import java.util.Map;

public class DeleteAlarmRequest extends AuthHeaderRequest {

	protected FcmAlarm alarmItem;

	protected DeleteAlarmRequestCallback callback;
    private Map<String, String> extraParams;
    private String userId;


    protected DeleteAlarmRequest() {
	}

    /**
     * Throws NullPointerException when either the alarm item or the callback is missing.
     */
    private void checkRequiredFields() {
        if (alarmItem == null) {
            throw new NullPointerException("FCMAlarmItem can not be null.");
        }

        if (callback == null) {
            throw new NullPointerException("FCMAlarmDeleteRequestCallback can not be null.");
        }
    }
    public static DeleteAlarmRequest
    create() {
        // Instances come from the injected component, wired with the SDK module and request
        // manager, rather than from the protected constructor.
        return DeleteAlarmRequestComponent.builder().setAppComponent(CoreSdk.getModule()).setRequestModule(CoreSdk.getRequestManager()).build().get();
    }

    @Override
    protected void onRequestError(RequestResponse response, String body) {
        checkRequiredFields();
	    callback.onResult(response, alarmItem, body);
	}

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        checkRequiredFields();
        callback.onRequestStart(event);
    }

    @Override
	protected void onRequestSuccess(RequestResponse response, String body) {
        checkRequiredFields();
		// Success goes to onParsedResult, while errors go to onResult; both receive the same alarm
		// item and raw body.
		callback.onParsedResult(response, alarmItem, body);
	}

	public void setCallback(DeleteAlarmRequestCallback callback) {
        this.callback = callback;
	}

	public void setAlarmItem(FcmAlarm alarmItem) {
        this.alarmItem = alarmItem;
        // Writes getUserId() into the alarm itself, so getParameters later reads that value;
        // passing null throws here.
        alarmItem.setUserId(getUserId());
	}

	@Override
	protected RequestParameters getParameters() {
        checkRequiredFields();
	    final RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        // A non-null userId field takes precedence over the alarm's own user id.
        builder.add("userId", userId == null ? alarmItem.getUserId() : userId);
		builder.add("alertKey", alarmItem.getAlertKey());
        if (extraParams != null) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
		return builder.build();
    }

	@Override
	protected RequestType getRequestType() {
		return RequestType.GENERIC_GET_DELETE;
	}

	@Override
	protected RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo().getAlertUrl(), "/alert");
	}

	@Override
	public String getTag() {
		return "FCMAlarmAddRequest";
	}

    public interface Factory {

        DeleteAlarmRequest get();
    }
}
