/*
 * Builds MyPageRequest objects from three modules. A Builder collects a MyPageModule, a required
 * CoreSdkModule and a RequestModule, and build() returns this factory as a
 * MarketAndMyPageRequestProvider. Each get() call constructs a new request through
 * MyPageRequestFactory.create, then fills its remaining dependencies in injectMembers before
 * returning it. The create call receives the core alert and quote services, a MarketSymbolList
 * derived from myPageModule, and a symbol selector. The three modules are final fields shared by
 * every request this factory produces, and no request is kept or reused.
 */
package app.mypage.request;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideMarketService;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideRequestFactory;
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideStreamService;
import core.ProvideTradeService;
import core.ProvideWatchlistService;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

public final class MarketAndMyPagePresenterFactory implements MarketAndMyPageRequestProvider {
  private final MyPageModule myPageModule;

  private final CoreSdkModule coreModule;

  private final RequestModule requestModule;

  private MarketAndMyPagePresenterFactory(MyPageModule myPageModuleParam,
      CoreSdkModule coreModuleParam, RequestModule requestModuleParam) {
    myPageModule = myPageModuleParam;
    coreModule = coreModuleParam;
    requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Supplies the MarketSymbolList passed to each new request, obtained from MyPageModelProvider
   * using myPageModule and the core alert service; it is requested again on every get() call.
   */
  private MarketSymbolList getSymbolData() {
    return MyPageModelProvider.provideModel(myPageModule, ProvideAlertService
        .provideAlertService(coreModule));
  }

  /**
   * Sets a newly constructed request's dependencies. The request client comes from coreModule, and
   * the payload decoder, multipart splitter and logger from requestModule, all through
   * RequestFieldSetter. BaseControllerInjector sets the remaining core services. The same instance
   * is returned so the call can be chained.
   */
  private MyPageRequest injectMembers(MyPageRequest instance) {
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory
        .provideRequestFactory(coreModule));
    RequestFieldSetter
        .setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter
        .setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
    BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(coreModule));
    BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(coreModule));
    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(coreModule));
    BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(coreModule));
    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(coreModule));
    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(coreModule));
    BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(coreModule));
    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(coreModule));
    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(coreModule));
    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(coreModule));
    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(coreModule));
    return instance;
  }

  @Override
  public MyPageRequest get() {
    MyPageRequest instance =
        MyPageRequestFactory.create(ProvideAlertService.provideAlertService(coreModule), ProvideQuoteService
            .provideQuoteService(coreModule), getSymbolData(), MyPageSelectorProvider.provideSymbolSelector(myPageModule));
    // Injection runs only after MyPageRequestFactory.create has returned, so the request holds its
    // services only from this point on.
    injectMembers(instance);
    return instance;
  }

  /**
   * Collects the modules for the factory; each setter rejects null at once through Dagger's
   * checkNotNull and returns the builder for chaining.
   */
  public static final class Builder {
    private MyPageModule myPageModule;

    private CoreSdkModule coreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    public Builder module(MyPageModule myPageMod) {
      this.myPageModule = dagger.internal.Preconditions.checkNotNull(myPageMod);
      return this;
    }

    public Builder component(CoreSdkModule componentParam) {
      this.coreModule = dagger.internal.Preconditions.checkNotNull(componentParam);
      return this;
    }

    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = dagger.internal.Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * MyPageModule and RequestModule fall back to new default instances when not set. A missing
     * CoreSdkModule makes checkBuilderRequirement throw IllegalStateException, so component() must
     * be called before build().
     */
    public MarketAndMyPageRequestProvider build() {
      if (myPageModule == null) {
        this.myPageModule = new MyPageModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(coreModule, CoreSdkModule.class);
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new MarketAndMyPagePresenterFactory(myPageModule, coreModule, requestModule);
    }
  }
}
