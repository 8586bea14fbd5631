package app.market.page.di;

import app.portal.mobile.core.CoreModule;
import core.ProvideAlertService;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideSessionManager;
import core.ProvideTradeService;
import app.request.settings.DefinitionMapTask;

public final class PageComponent implements PageProvider {
  private final PageModule pageModule;

  private final CoreModule appComponent;

  private PageComponent(PageModule pageModuleParam, CoreModule appComponentParam) {
    this.appComponent = appComponentParam;
    this.pageModule = pageModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private DefinitionMapTask createRequest() {
    return RequestModule.provideDataSource(pageModule, ProvideAlertService.provideAlertService(appComponent), ProvideQuoteService.provideQuoteService(appComponent), ProvideTradeService.provideTradeService(appComponent), ProvideSessionManager.provideSessionManager(appComponent));
  }

  @Override
  public PagePresenter get() {
    return new PagePresenter(ProvideSessionManager.provideSessionManager(appComponent), LifecycleModule.provideLifecycleOwner(pageModule), KeyModule.provideKey(pageModule), ProvideAlertService.provideAlertService(appComponent), ProvideQuoteService.provideQuoteService(appComponent), ProvideLogger.provideLogger(appComponent), ListModelModule.provideListModel(pageModule), createRequest(), pageModule.getView(), pageModule.getPageSize(), SignalModule.provideSignalRepository(pageModule), OptionsModule.provideOptions(pageModule));
  }

  public static final class Builder {
    private PageModule pageModule;

    private CoreModule appComponent;

    private Builder() {
    }

    public PageProvider build() {
      e.a.a.a(pageModule, PageModule.class);
      e.a.a.a(appComponent, CoreModule.class);
      return new PageComponent(pageModule, appComponent);
    }

    public Builder setAppComponent(CoreModule appComponent) {
      e.a.a.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setPageModule(PageModule pageModule) {
      e.a.a.b(pageModule);
      this.pageModule = pageModule;
      return this;
    }
  }
}
