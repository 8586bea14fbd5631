/*
 * Assembles WatchlistRequest instances from three modules: the SDK app module, a CoreModule and a
 * RequestModule. get first builds the constructor arguments, which are a preferences store made
 * from the CoreModule together with file and key-value storage, and the watchlist service used as
 * the symbol store. It then sets the request fields and base controller fields on the new object.
 * Only the app module is required, and build supplies defaults for the other two. Every get call
 * returns a new request and calls each provider again.
 */
package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

import dagger.internal.Preconditions;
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

public final class WatchlistRequestComponent implements WatchlistRequestProvider {
  /**
   * Backs the preferences store; it is either the caller's module or a default created in build.
   */
  private final CoreModule watchlistModule;

  private final CoreSdkModule appComponent;

  private final RequestModule requestModule;

  private WatchlistRequestComponent(CoreSdkModule appComponentParam,
      CoreModule watchlistModuleParam, RequestModule requestModuleParam) {
    this.watchlistModule = watchlistModuleParam;
    this.appComponent = appComponentParam;
    this.requestModule = requestModuleParam;
  }

  public static WatchlistRequestComponentBuilder builder() {
    return new WatchlistRequestComponentBuilder();
  }

  /**
   * Combines the CoreModule with the file storage and key-value storage from the app module; it is
   * built again on every get.
   */
  private PreferencesStore createRequestParams() {
    return PreferencesFactory.providePreferences(watchlistModule, ProvideFileStorage.provideFileStorage(appComponent), ProvideKeyValueStore.provideKeyValueStore(appComponent));
  }

  /**
   * The request-level fields come from the client factory and the request module, and the rest
   * come from the app module; the watchlist service is injected again here through setPaging.
   */
  private WatchlistRequest injectMembers(WatchlistRequest instance) {
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
    BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appComponent));
    BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appComponent));
    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appComponent));
    BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(appComponent));
    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(appComponent));
    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appComponent));
    BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(appComponent));
    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appComponent));
    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appComponent));
    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appComponent));
    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appComponent));
    return instance;
  }

  @Override
  public WatchlistRequest get() {
    // The watchlist service provider is called here for the symbol store and again in
    // injectMembers for the paging field, as two separate calls.
    WatchlistRequest instance = WatchlistRequestFactory.create(createRequestParams(), ProvideWatchlistService.provideWatchlistService(appComponent));
    instance = injectMembers(instance);
    return instance;
  }

  public static final class WatchlistRequestComponentBuilder {
    private CoreSdkModule appComponent;

    private CoreModule watchlistModule;

    private RequestModule requestModule;

    private WatchlistRequestComponentBuilder() {
    }

    public WatchlistRequestComponentBuilder setWatchlistModule(CoreModule watchlistModule) {
      this.watchlistModule = Preconditions.checkNotNull(watchlistModule);
      return this;
    }

    public WatchlistRequestProvider build() {
      // Throws when setAppComponent was never called; the CoreModule and the request module both
      // have defaults.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      // Without a CoreModule from the caller, a new default one backs the preferences store and
      // therefore the user id in the URL.
      if (watchlistModule == null) {
        this.watchlistModule = new CoreModule();
      }
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new WatchlistRequestComponent(appComponent, watchlistModule, requestModule);
    }

    public WatchlistRequestComponentBuilder setAppComponent(CoreSdkModule appComponent) {
      // A null argument throws here in the setter, whereas a setter that is never called is caught
      // only in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WatchlistRequestComponentBuilder setRequestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }
  }
}
