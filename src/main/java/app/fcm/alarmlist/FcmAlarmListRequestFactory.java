/*
 * Creates a bare FcmAlarmListRequest; FcmAlarmListComponent.get injects its dependencies
 * afterwards.
 */
package app.fcm.alarmlist;

public final class FcmAlarmListRequestFactory {
    public static FcmAlarmListRequest newInstance() {
        return new FcmAlarmListRequest();
    }
}
