package app.teltezo.presenter;

import dagger.internal.Preconditions;

import f.a.a;

public final class ListenerProvider implements a {
    public static SmartSignalControllerListener provideListener(SmartSignalModule instance) {
        return Preconditions.checkNotNull(instance.getListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
