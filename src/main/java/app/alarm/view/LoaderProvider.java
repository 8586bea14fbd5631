/*
 * Dagger Factory that yields the symbol list request from AppModule.getLoader, asking the module
 * again on every get().
 */
package app.alarm.view;

import app.request.settings.SymbolListRequest;

import dagger.internal.Factory;

public final class LoaderProvider implements Factory<SymbolListRequest> {
    private final AppModule module;

    public LoaderProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public SymbolListRequest get() {
        SymbolListRequest loader = this.module.getLoader();
        // A null request from the module stops here with a NullPointerException and this message.
        dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }

    public static SymbolListRequest provide(AppModule appModule) {
        SymbolListRequest loader = appModule.getLoader();
        dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
