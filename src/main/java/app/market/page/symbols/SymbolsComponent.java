package app.market.page.symbols;

import app.portal.mobile.core.CoreModule;
import core.ProvideAlertService;
import core.ProvideQuoteService;
import core.ProvideSessionManager;

public final class SymbolsComponent implements SymbolsProvider {
  private final SymbolsData symbolsData;

  private final CoreModule appComponent;

  private SymbolsComponent(SymbolsData symbolsDataParam, CoreModule appComponentParam) {
    this.appComponent = appComponentParam;
    this.symbolsData = symbolsDataParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SymbolPresenter get() {
    return new SymbolPresenter(ProvideSessionManager.provideSessionManager(appComponent), ProvideAlertService.provideAlertService(appComponent), ProvideQuoteService.provideQuoteService(appComponent), symbolsData.getCallback(), SymbolsModule.provideKey(symbolsData));
  }

  public static final class Builder {
    private SymbolsData symbolsData;

    private CoreModule appComponent;

    private Builder() {
    }

    public SymbolsProvider build() {
      e.a.a.a(symbolsData, SymbolsData.class);
      e.a.a.a(appComponent, CoreModule.class);
      return new SymbolsComponent(symbolsData, appComponent);
    }

    public Builder setAppComponent(CoreModule appComponent) {
      e.a.a.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setSymbolsData(SymbolsData symbolsData) {
      e.a.a.b(symbolsData);
      this.symbolsData = symbolsData;
      return this;
    }
  }
}
