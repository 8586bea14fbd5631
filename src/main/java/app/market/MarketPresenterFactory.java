/*
 * Assembles a MarketPresenter from a CoreSdkModule and a MarketViewHolder. The builder collects
 * both, and build checks that both were set. get then pairs the store from provideQuoteService
 * with the view unwrapped by MarketViewModule.
 */
package app.market;

import static core.ProvideQuoteService.provideQuoteService;

import core.CoreSdkModule;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketPresenterFactory implements MarketPresenterProvider {
  private final CoreSdkModule component;

  private final MarketViewHolder view;

  private MarketPresenterFactory(MarketViewHolder view, CoreSdkModule component) {
    this.component = component;
    this.view = view;
  }

  public static MarketPresenterFactoryBuilder builder() {
    return new MarketPresenterFactoryBuilder();
  }

  @Override
  public MarketPresenter get() {
    return new MarketPresenter(provideQuoteService(component), MarketViewModule.provideView(view));
  }

  public static final class MarketPresenterFactoryBuilder {
    private MarketViewHolder view;

    private CoreSdkModule component;

    private MarketPresenterFactoryBuilder() {
    }

    /**
     * Null is rejected here by checkNotNull; a setter that was never called is caught later in
     * build.
     */
    public MarketPresenterFactoryBuilder setComponent(CoreSdkModule component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public MarketPresenterFactoryBuilder setView(MarketViewHolder view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public MarketPresenterProvider build() {
      Preconditions.checkBuilderRequirement(view, MarketViewHolder.class);
      Preconditions.checkBuilderRequirement(component, CoreSdkModule.class);
      return new MarketPresenterFactory(view, component);
    }
  }
}
