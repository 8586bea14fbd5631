/*
 * Returns the module's AdPreferences, throwing NullPointerException with a fixed message if it is
 * null.
 */
package core;

import app.settings.AdPreferences;

public final class ProvideAnalytics {
    public static AdPreferences provideAnalytics(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getAnalytics(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
