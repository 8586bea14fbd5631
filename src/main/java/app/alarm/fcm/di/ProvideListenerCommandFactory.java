/*
 * Calls AlarmModule.provideListenerCommand, which yields a DeleteAlarmRequest, and rejects a null
 * result through Dagger's checkNotNull with the given message.
 */
package app.alarm.fcm.di;

import app.alarm.delete.DeleteAlarmRequest;

import dagger.internal.Preconditions;

public final class ProvideListenerCommandFactory {

    public static DeleteAlarmRequest provide(AlarmModule instance) {
        DeleteAlarmRequest request = instance.provideListenerCommand();
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }

}
