/*
 * Declares delete events: start, failure with the raw body, success, and a validation error that
 * carries no details.
 */
package app.alarm.delete;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface DeleteAlarmRequestListener {

    void onRequestStart(RequestStartEvent event);

	void onRequestFail(RequestResponse response, String body);

	void onAlarmDeleteSuccess(RequestResponse response);

	void onAlarmDeleteValidationError();
}
