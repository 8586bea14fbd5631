/*
 * Hands out the module's Market, throwing NullPointerException through Dagger's checkNotNull if
 * the module holds null.
 */
package app.mypage.request;

import com.mirovel.android.core.configuration.model.Market;

public final class MarketSymbolListModule_ProvideMarketFactory {
    public static Market provideMarket(MarketSymbolListModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getMarket(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
