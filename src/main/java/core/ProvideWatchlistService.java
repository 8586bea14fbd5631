package core;

import app.settings.SymbolStore;

public final class ProvideWatchlistService implements f.a.a {
    public static SymbolStore provideWatchlistService(CoreSdkModule module) {
        return e.a.a.c(module.getWatchlistService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
