/*
 * Gets the MarketSymbolListView from MarketScreenDependencies.createMarketSource and throws
 * through checkNotNull when none is returned.
 */
package app.marketscreen;

import app.mypage.request.MarketSymbolListView;

import dagger.internal.Preconditions;

public final class MarketDataModule {

  public static MarketSymbolListView provideMarketSource(MarketScreenDependencies dependencies) {
    MarketSymbolListView source = dependencies.createMarketSource();
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
