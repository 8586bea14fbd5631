/*
 * Supplies the module's controller listener, throwing a NullPointerException with a message when
 * the module holds null.
 */
package app.teltezo.presenter;

import dagger.internal.Preconditions;

public final class ListenerProvider {
    public static SmartSignalControllerListener provideListener(SmartSignalModule instance) {
        return Preconditions.checkNotNull(instance.getListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
