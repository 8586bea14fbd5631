/*
 * Reads the Market held by MarketScreenDependencies and throws through checkNotNull when it is
 * null, before MarketScreen is built.
 */
package app.marketscreen;

import com.mirovel.android.core.configuration.model.Market;

import dagger.internal.Preconditions;

public final class MarketModule {

  public static Market provideMarket(MarketScreenDependencies dependencies) {
    Market market = dependencies.getMarket();
    Preconditions.checkNotNull(market, "Cannot return null from a non-@Nullable @Provides method");
    return market;
  }
}
