/*
 * Receives an add request's start event, its failure with the sent alarm and an error message, or
 * the alarm parsed from the reply.
 */
package app.alarm.add;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface AddAlarmRequestCallback {

    void onRequestStart(RequestStartEvent event);

    void onResult(RequestResponse response, FcmAlarm alarm, String result);

    void onParsedResult(RequestResponse response, FcmAlarm alarm);

}
