/*
 * Calls AlarmModule.provideDeleteCommand, which yields an AddAlarmRequest, and rejects a null
 * result through Dagger's checkNotNull with the given message.
 */
package app.alarm.fcm.di;

import app.alarm.add.AddAlarmRequest;

import dagger.internal.Preconditions;

public final class ProvideDeleteCommandFactory {

    public static AddAlarmRequest provide(AlarmModule instance) {
        AddAlarmRequest request = instance.provideDeleteCommand();
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }

}
