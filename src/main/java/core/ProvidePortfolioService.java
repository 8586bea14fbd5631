package core;

import app.settings.TradeSession;

public final class ProvidePortfolioService implements f.a.a {
    public static TradeSession providePortfolioService(CoreSdkModule module) {
        return e.a.a.c(module.getPortfolioService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
