package app.presentation.marketlist;

import app.sdk.core.main.CoreModule;
import core.ProvideQuoteService;

import com.mirovel.android.core.configuration.model.SearchMarketList;

public final class SearchMarketPresenterFactory implements PresenterProvider {
  private final SearchMarketModule searchMarketModule;

  private final CoreModule coreModule;

  private SearchMarketPresenterFactory(
      SearchMarketModule searchMarketModuleParam,
      CoreModule coreModuleParam) {
    searchMarketModule = searchMarketModuleParam;
    coreModule = coreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SearchMarketList provideConfig() {
    return SearchMarketModule_ProvideConfigFactory
        .provideConfig(searchMarketModule, ProvideQuoteService.provideQuoteService(coreModule));
  }

  @Override
  public SearchMarketPresenter get() {
    return new SearchMarketPresenter(
        SearchMarketModule_ProvideViewFactory.provideView(searchMarketModule),
        provideConfig()
    );
  }

  public static final class Builder {
    private SearchMarketModule searchMarketModule;

    private CoreModule coreModule;

    private Builder() {
    }

    public Builder module(SearchMarketModule searchMarketM) {
      this.searchMarketModule = e.a.a.b(searchMarketM);
      return this;
    }

    public Builder appComponent(CoreModule appComponentParam) {
      this.coreModule = e.a.a.b(appComponentParam);
      return this;
    }

    public PresenterProvider build() {
      e.a.a.a(searchMarketModule, SearchMarketModule.class);
      e.a.a.a(coreModule, CoreModule.class);
      return new SearchMarketPresenterFactory(searchMarketModule, coreModule);
    }
  }
}
