/*
 * Returns the module's UrlModeConfig, throwing NullPointerException with a fixed message if it is
 * null.
 */
package core;

import app.settings.UrlModeConfig;

public final class ProvideSettings {
    public static UrlModeConfig provideSettings(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getSettings(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
