/*
 * Returns the module's SymbolStore from getWatchlistService, throwing NullPointerException with a
 * fixed message when it is null.
 */
package core;

import app.settings.SymbolStore;

public final class ProvideWatchlistService {
    public static SymbolStore provideWatchlistService(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getWatchlistService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
