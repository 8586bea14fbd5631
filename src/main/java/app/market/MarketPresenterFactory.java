package app.market;

import static core.ProvideQuoteService.provideQuoteService;

import core.CoreModule;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketPresenterFactory implements MarketPresenterProvider {
  private final CoreModule component;

  private final MarketViewHolder view;

  private MarketPresenterFactory(MarketViewHolder view, CoreModule component) {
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

    private CoreModule component;

    private MarketPresenterFactoryBuilder() {
    }

    public MarketPresenterFactoryBuilder setComponent(CoreModule component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public MarketPresenterFactoryBuilder setView(MarketViewHolder view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public MarketPresenterProvider build() {
      Preconditions.checkBuilderRequirement(view, MarketViewHolder.class);
      Preconditions.checkBuilderRequirement(component, CoreModule.class);
      return new MarketPresenterFactory(view, component);
    }
  }
}
