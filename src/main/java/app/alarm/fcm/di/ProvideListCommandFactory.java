package app.alarm.fcm.di;

import app.fcm.alarmlist.FcmAlarmListRequest;

import dagger.internal.Preconditions;

import f.a.a;

public final class ProvideListCommandFactory implements a {

    public static FcmAlarmListRequest provide(AlarmModule instance) {
        FcmAlarmListRequest request = instance.provideListCommand();
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }

}
