/*
 * Sends an alarm to the alert service as a JSON POST and reports the outcome to an
 * AddAlarmRequestCallback. Instances come from create(), which injects the config, endpoint and
 * other services. setAlarmItem and setCallback must both run before the request does, because
 * every hook and getParameters check both fields. The success hook parses the server's reply into
 * a new FcmAlarm, and the error hook pulls out an error message.
 */
package app.alarm.add;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMNotificationType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.alarm.fcm.di.AuthHeaderRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAlarmRequest extends AuthHeaderRequest {

	protected FcmAlarm alarmItem;

	protected AddAlarmRequestCallback callback;
    private Map<String, String> extraParams;
    private String userId;
    private String appName;
    private String firebaseToken;
    private FCMNotificationType notificationType;


    protected AddAlarmRequest() {
	}

    /**
     * Each lifecycle hook and getParameters call this first, so a request sent without an alarm or
     * a callback fails with a NullPointerException.
     */
    private void checkRequiredFields() {
        if (alarmItem == null) {
            throw new NullPointerException("FCMAlarmItem can not be null.");
        }

        if (callback == null) {
            throw new NullPointerException("FCMAlarmAddRequestCallback can not be null.");
        }
    }
    public static AddAlarmRequest
    create() {
        // Each call builds a new component, so every request gets its own injected instance; the
        // plain constructor skips that injection.
        return AddAlarmRequestComponent.builder().setAppComponent(CoreSdk.getModule()).setRequestModule(CoreSdk.getRequestManager()).build().get();
    }

    @Override
    protected void onRequestError(RequestResponse response, String body) {
        checkRequiredFields();
        try {
            // A body such as {"error":"limit reached"} yields "limit reached", and a JSON body
            // without that key yields an empty message.
            JSONObject json = new JSONObject(body);
            if (json.has("error")){
                callback.onResult(response, alarmItem, json.optString("error", ""));
            } else {
                callback.onResult(response, alarmItem, "");
            }
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("FCMAlarmAddRequest", "", e);
            callback.onResult(response, alarmItem, "");
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        checkRequiredFields();
        callback.onRequestStart(event);
    }

    @Override
	protected void onRequestSuccess(RequestResponse response, String body) {
        checkRequiredFields();
        try {
            // The reply becomes a new alarm rather than updating alarmItem, and resolveSymbol
            // fills it in using the injected getPaging() service.
            final FcmAlarm resultAlarmItem = FcmAlarm.parse(new JSONObject(body));
            resultAlarmItem.resolveSymbol(getPaging());
            callback.onParsedResult(response, resultAlarmItem);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("FCMAlarmAddRequest", "", e);
			// An unparseable reply skips onParsedResult and goes to the inherited onParseError
			// instead.
			onParseError(body);
        }

	}

	public void setCallback(AddAlarmRequestCallback callback) {
        this.callback = callback;
	}

	public void setAlarmItem(FcmAlarm alarmItem) {
        this.alarmItem = alarmItem;
        // Mutates the passed alarm, so the request must already be injected: user id, app name and
        // token come from this request's fields when set, else from injected services. The
        // notification type defaults to DATA, and a null alarm throws here.
        alarmItem.setUserId(userId == null ?  getUserId() : userId);
        alarmItem.setAppName(appName == null ?  getConfig().getAppLabel() : appName);
        alarmItem.setFirebaseToken(firebaseToken == null ?  getEndpoint().getFcmToken() : firebaseToken);
        alarmItem.setNotificationType(notificationType == null ? FCMNotificationType.DATA : notificationType);
	}

	@Override
	protected RequestParameters getParameters() {
        checkRequiredFields();
        try {
            final JSONObject json = alarmItem.toJSON();
            if (extraParams != null) {
                // Extra entries are written after the alarm's own JSON, so a key present in both
                // takes the extra value.
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            return RequestParameters.fromJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

	@Override
	protected RequestType getRequestType() {
		return RequestType.GENERIC_POST_JSON;
	}

	@Override
	protected RequestURL getRequestUrl() {
		// The injected alert base URL plus /alert, the same path the delete request uses.
		return RequestURL.fromUrlParts(getRequestInfo().getAlertUrl(), "/alert");
	}

	@Override
	public String getTag() {
		return "FCMAlarmAddRequest";
	}


    public interface Factory {

        AddAlarmRequest get();
    }
}
