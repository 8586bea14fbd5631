/*
 * Supplies a new SmartSignalRequest from the module's createRequest, throwing a
 * NullPointerException with a message if that returns null.
 */
package app.teltezo.presenter;

import app.teltezo.request.SmartSignalRequest;

import dagger.internal.Preconditions;

public final class RequestProvider {
    public static SmartSignalRequest provideRequest(SmartSignalModule instance) {
        return Preconditions.checkNotNull(instance.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
