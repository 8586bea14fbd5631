package core;

import app.settings.TradeDefinitions;

public final class ProvideTradeService implements f.a.a {
    public static TradeDefinitions provideTradeService(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getTradeService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
