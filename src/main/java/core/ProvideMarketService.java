/*
 * Returns the module's UrlConfig from getMarketService, throwing NullPointerException with a fixed
 * message if it is null.
 */
package core;

import app.settings.UrlConfig;

public final class ProvideMarketService {
    public static UrlConfig provideMarketService(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getMarketService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
