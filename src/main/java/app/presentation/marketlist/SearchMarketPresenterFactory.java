/*
 * Creates SearchMarketPresenter objects from a SearchMarketModule and a CoreSdkModule, both of
 * which the builder requires. Each get() makes a new presenter from the module's view and a search
 * market list that provideConfig reads from the quote service provided for the core module.
 */
package app.presentation.marketlist;

import core.CoreSdkModule;
import core.ProvideQuoteService;

import com.mirovel.android.core.configuration.model.SearchMarketList;

public final class SearchMarketPresenterFactory implements PresenterProvider {
  private final SearchMarketModule searchMarketModule;

  private final CoreSdkModule coreModule;

  private SearchMarketPresenterFactory(
      SearchMarketModule searchMarketModuleParam,
      CoreSdkModule coreModuleParam) {
    searchMarketModule = searchMarketModuleParam;
    coreModule = coreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The store handed to provideConfig is the quote service from coreModule, and a null list from
   * it is rejected by ProvideConfigFactory.
   */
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

    private CoreSdkModule coreModule;

    private Builder() {
    }

    public Builder module(SearchMarketModule searchMarketM) {
      this.searchMarketModule = dagger.internal.Preconditions.checkNotNull(searchMarketM);
      return this;
    }

    public Builder appComponent(CoreSdkModule appComponentParam) {
      this.coreModule = dagger.internal.Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Both modules are required; checkBuilderRequirement throws IllegalStateException if module()
     * or appComponent() was not called.
     */
    public PresenterProvider build() {
      dagger.internal.Preconditions.checkBuilderRequirement(searchMarketModule, SearchMarketModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(coreModule, CoreSdkModule.class);
      return new SearchMarketPresenterFactory(searchMarketModule, coreModule);
    }
  }
}
