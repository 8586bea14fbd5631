package app.teltezo.presenter;

import app.teltezo.request.SmartSignalRequest;

import dagger.internal.Preconditions;

import f.a.a;

public final class RequestProvider implements a {
    public static SmartSignalRequest provideRequest(SmartSignalModule instance) {
        return Preconditions.checkNotNull(instance.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
