/*
 * Returns the module's TradeSession from getPortfolioService, throwing NullPointerException with a
 * fixed message when it is null.
 */
package core;

import app.settings.TradeSession;

public final class ProvidePortfolioService {
    public static TradeSession providePortfolioService(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getPortfolioService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
