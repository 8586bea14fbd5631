/*
 * Returns the module's AppCache from getAlertService, throwing NullPointerException with a fixed
 * message if it is null.
 */
package core;

import app.settings.AppCache;

public final class ProvideAlertService {
    public static AppCache provideAlertService(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getAlertService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
