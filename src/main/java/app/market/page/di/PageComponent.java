/*
 * Wires a PagePresenter from two sources: the page module supplies page-specific objects, and the
 * core SDK module supplies shared services through static provider calls. The Builder requires
 * both before build, so a missing one fails at build time rather than inside get. Each get call
 * builds a new presenter together with a new column-definition task.
 */
package app.market.page.di;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideSessionManager;
import core.ProvideTradeService;
import app.request.settings.DefinitionMapTask;

public final class PageComponent implements PageProvider {
  private final PageModule pageModule;

  private final CoreSdkModule appComponent;

  private PageComponent(PageModule pageModuleParam, CoreSdkModule appComponentParam) {
    this.appComponent = appComponentParam;
    this.pageModule = pageModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the column-definition task from the page module, passing the core services in the order
   * RequestModule expects: cache, property store, trade definitions and app info.
   */
  private DefinitionMapTask createRequest() {
    return RequestModule.provideDataSource(pageModule, ProvideAlertService.provideAlertService(appComponent), ProvideQuoteService.provideQuoteService(appComponent), ProvideTradeService.provideTradeService(appComponent), ProvideSessionManager.provideSessionManager(appComponent));
  }

  @Override
  public PagePresenter get() {
    return new PagePresenter(ProvideSessionManager.provideSessionManager(appComponent), LifecycleModule.provideLifecycleOwner(pageModule), KeyModule.provideKey(pageModule), ProvideAlertService.provideAlertService(appComponent), ProvideQuoteService.provideQuoteService(appComponent), ProvideLogger.provideLogger(appComponent), ListModelModule.provideListModel(pageModule), createRequest(), pageModule.getView(), pageModule.getPageSize(), SignalModule.provideSignalRepository(pageModule), OptionsModule.provideOptions(pageModule));
  }

  public static final class Builder {
    private PageModule pageModule;

    private CoreSdkModule appComponent;

    private Builder() {
    }

    public PageProvider build() {
      // Both modules are mandatory; checkBuilderRequirement throws an IllegalStateException naming
      // the class that was not set.
      dagger.internal.Preconditions.checkBuilderRequirement(pageModule, PageModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new PageComponent(pageModule, appComponent);
    }

    public Builder setAppComponent(CoreSdkModule appComponent) {
      // Null is rejected at set time, so the failure points at the caller rather than at build.
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setPageModule(PageModule pageModule) {
      dagger.internal.Preconditions.checkNotNull(pageModule);
      this.pageModule = pageModule;
      return this;
    }
  }
}
