package app.symbols;

import static core.ProvideAlertService.provideAlertService;
import static core.ProvideQuoteService.provideQuoteService;

import core.CoreModule;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SymbolSelectorFactory implements SymbolSelectorProvider {
  private final CoreModule appComponent;

  private SymbolSelectorFactory(CoreModule appComponent) {
    this.appComponent = appComponent;
  }

  public static SymbolSelectorFactoryBuilder builder() {
    return new SymbolSelectorFactoryBuilder();
  }

  @Override
  public SymbolSelector create() {
    return new SymbolSelector(provideQuoteService(appComponent), provideAlertService(appComponent));
  }

  public static final class SymbolSelectorFactoryBuilder {
    private CoreModule appComponent;

    private SymbolSelectorFactoryBuilder() {
    }

    public SymbolSelectorFactoryBuilder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SymbolSelectorProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new SymbolSelectorFactory(appComponent);
    }
  }
}
