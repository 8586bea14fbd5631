package app.alarm.fcm.di;

import app.alarm.delete.DeleteAlarmRequest;

import dagger.internal.Preconditions;

import f.a.a;

public final class ProvideListenerCommandFactory implements a {

    public static DeleteAlarmRequest provide(AlarmModule instance) {
        DeleteAlarmRequest request = instance.provideListenerCommand();
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }

}
