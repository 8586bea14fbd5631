/*
 * Returns a new main-looper Handler from the module, throwing NullPointerException if it is null.
 */
package core;

import android.os.Handler;

public final class ProvideMainHandler {
    public static Handler provideMainHandler(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getMainHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
