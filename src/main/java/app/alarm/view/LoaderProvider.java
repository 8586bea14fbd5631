package app.alarm.view;

import app.request.settings.SymbolListRequest;

import f.a.a;

public final class LoaderProvider implements a<SymbolListRequest> {
    private final AppModule module;

    public LoaderProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public SymbolListRequest get() {
        SymbolListRequest loader = this.module.getLoader();
        e.a.a.c(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }

    public static SymbolListRequest provide(AppModule appModule) {
        SymbolListRequest loader = appModule.getLoader();
        e.a.a.c(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
