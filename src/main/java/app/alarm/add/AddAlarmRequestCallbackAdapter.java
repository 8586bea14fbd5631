/*
 * Gives empty default bodies for a validation event, a start event, and add success and failure
 * for news, price and signal alarms, so a subclass overrides only what it handles. Only price
 * success also receives the FcmAlarm. It does not implement AddAlarmRequestCallback.
 */
package app.alarm.add;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.modulesportal.alarm.model.AlarmValidationError;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public abstract class AddAlarmRequestCallbackAdapter {
	public void onValidationFailed(List<AlarmValidationError> errors) {

	}

	public void onNewsAlarmAddFail(RequestResponse response,String jsonBody) {

	}

	public void onNewsAlarmAddSuccess(RequestResponse response,String jsonBody) {

	}

	public void onPriceAlarmAddFail(RequestResponse response,String jsonBody) {

	}

	public void onPriceAlarmAddSuccess(RequestResponse response,FcmAlarm alarm,String jsonBody) {

	}

	public void onSignalAlarmAddFail(RequestResponse response,String jsonBody) {

	}

	public void onSignalAlarmAddSuccess(RequestResponse response,String jsonBody) {

	}

	public void onRequestStart(RequestStartEvent event) {

	}
}
