package app.fcm.alarmlist;

public final class FcmAlarmListRequestFactory implements f.a.a {
    public static FcmAlarmListRequest newInstance() {
        return new FcmAlarmListRequest();
    }
}
