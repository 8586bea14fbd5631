/*
 * Adapts the page module's createMarketPresenter() to a javax.inject.Provider. get() delegates to
 * the static method, which asks the module for a new market list view on every call and throws
 * rather than return null.
 */
package app.marketwatch;

import app.mypage.request.MarketSymbolListView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MarketPresenterProvider implements Provider<MarketSymbolListView> {
  private final MyPagePresenterModule module;

  public MarketPresenterProvider(MyPagePresenterModule module) {
    this.module = module;
  }

  public static MarketPresenterProvider create(MyPagePresenterModule module) {
    return new MarketPresenterProvider(module);
  }

  public static MarketSymbolListView provideMarketPresenter(MyPagePresenterModule module) {
    MarketSymbolListView provided = module.createMarketPresenter();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public MarketSymbolListView get() {
    return provideMarketPresenter(module);
  }
}
