/*
 * Builds SymbolPresenter instances from a SymbolsData holder and the core SDK module. The Builder
 * checks that both were set before build. get creates a new presenter on each call, taking the
 * callback and key from SymbolsData and the remaining services from the SDK module's static
 * providers.
 */
package app.market.page.symbols;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideQuoteService;
import core.ProvideSessionManager;

public final class SymbolsComponent implements SymbolsProvider {
  private final SymbolsData symbolsData;

  private final CoreSdkModule appComponent;

  private SymbolsComponent(SymbolsData symbolsDataParam, CoreSdkModule appComponentParam) {
    this.appComponent = appComponentParam;
    this.symbolsData = symbolsDataParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SymbolPresenter get() {
    // The key passes through SymbolsModule, so a null key throws here; an empty key is allowed and
    // later replaced by the app title.
    return new SymbolPresenter(ProvideSessionManager.provideSessionManager(appComponent), ProvideAlertService.provideAlertService(appComponent), ProvideQuoteService.provideQuoteService(appComponent), symbolsData.getCallback(), SymbolsModule.provideKey(symbolsData));
  }

  public static final class Builder {
    private SymbolsData symbolsData;

    private CoreSdkModule appComponent;

    private Builder() {
    }

    public SymbolsProvider build() {
      // A missing holder or module throws an IllegalStateException at build.
      dagger.internal.Preconditions.checkBuilderRequirement(symbolsData, SymbolsData.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new SymbolsComponent(symbolsData, appComponent);
    }

    public Builder setAppComponent(CoreSdkModule appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setSymbolsData(SymbolsData symbolsData) {
      dagger.internal.Preconditions.checkNotNull(symbolsData);
      this.symbolsData = symbolsData;
      return this;
    }
  }
}
