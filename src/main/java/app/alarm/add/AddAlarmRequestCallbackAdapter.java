package app.alarm.add;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.modulesportal.alarm.model.AlarmValidationError;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public abstract class AddAlarmRequestCallbackAdapter {
	public void onValidationFailed(List<AlarmValidationError> errors) {

	}

	public void onSuccess(RequestResponse response,String jsonBody) {

	}

	public void onConnectionError(RequestResponse response,String jsonBody) {

	}

	public void onServerError(RequestResponse response,String jsonBody) {

	}

	public void onItemError(RequestResponse response,FcmAlarm alarm,String jsonBody) {

	}

	public void onTimeout(RequestResponse response,String jsonBody) {

	}

	public void onUnauthorized(RequestResponse response,String jsonBody) {

	}

	public void onRequestFailed(RequestStartEvent event) {

	}
}
