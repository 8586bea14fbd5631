/*
 * Builds SymbolSelector instances from a CoreSdkModule. The builder requires the component. create
 * passes provideQuoteService's PortalPropertyStore as settings and provideAlertService's AppCache
 * as the page data, and returns a new selector per call.
 */
package app.symbols;

import static core.ProvideAlertService.provideAlertService;
import static core.ProvideQuoteService.provideQuoteService;

import core.CoreSdkModule;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SymbolSelectorFactory implements SymbolSelectorProvider {
  private final CoreSdkModule appComponent;

  private SymbolSelectorFactory(CoreSdkModule appComponent) {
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
    private CoreSdkModule appComponent;

    private SymbolSelectorFactoryBuilder() {
    }

    public SymbolSelectorFactoryBuilder setAppComponent(CoreSdkModule appComponent) {
      // Null is rejected here, and build throws if this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SymbolSelectorProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new SymbolSelectorFactory(appComponent);
    }
  }
}
