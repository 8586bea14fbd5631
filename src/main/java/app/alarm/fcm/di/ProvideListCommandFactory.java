/*
 * Calls AlarmModule.provideListCommand for an FcmAlarmListRequest and rejects a null result
 * through Dagger's checkNotNull, which throws NullPointerException with the given message.
 */
package app.alarm.fcm.di;

import app.fcm.alarmlist.FcmAlarmListRequest;

import dagger.internal.Preconditions;

public final class ProvideListCommandFactory {

    public static FcmAlarmListRequest provide(AlarmModule instance) {
        FcmAlarmListRequest request = instance.provideListCommand();
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }

}
