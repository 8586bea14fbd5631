/*
 * Receives the results of an alarm list load: the start event, the alarm list with its response on
 * success, or the response with an error message on failure.
 */
package app.fcm.alarmlist;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface FcmAlarmListCallback {

    void onRequestFailure(RequestResponse response, String errorMessage);

    void onRequestStart(RequestStartEvent event);

    void onAlarmsLoaded(RequestResponse response, List<FcmAlarm> alarmList);

}
