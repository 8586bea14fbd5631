/*
 * Returns the module's TradeDefinitions, throwing NullPointerException with a fixed message if it
 * is null.
 */
package core;

import app.settings.TradeDefinitions;

public final class ProvideTradeService {
    public static TradeDefinitions provideTradeService(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getTradeService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
