/*
 * Calls AlarmModule.provideAddCommand and rejects a null result through Dagger's checkNotNull,
 * which throws NullPointerException with the given message.
 */
package app.alarm.fcm.di;

import app.alarm.add.AddAlarmRequest;

import dagger.internal.Preconditions;

public final class ProvideAddCommandFactory {

    public static AddAlarmRequest provide(AlarmModule instance) {
        AddAlarmRequest request = instance.provideAddCommand();
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }

}
