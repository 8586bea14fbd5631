/*
 * Returns the module's AppInfo from getSessionManager, throwing NullPointerException with a fixed
 * message if it is null.
 */
package core;

import app.settings.AppInfo;

public final class ProvideSessionManager {
    public static AppInfo provideSessionManager(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getSessionManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
