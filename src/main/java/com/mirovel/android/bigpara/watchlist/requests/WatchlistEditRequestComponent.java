/*
 * Creates ready-to-use WatchlistEditRequest instances. The builder collects the SDK app module and
 * a request module, and get constructs a fresh request and then sets its request fields and base
 * controller fields from those modules. The app module is required. A missing request module is
 * replaced with a new default one at build time. Each get call produces a new request and calls
 * every provider again.
 */
package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.bigpara.core.CoreModule;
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

public final class WatchlistEditRequestComponent implements WatchlistEditRequestProvider {
  private final CoreSdkModule appComponent;

  private final RequestModule requestModule;

  private WatchlistEditRequestComponent(CoreSdkModule appComponentParam,
      RequestModule requestModuleParam) {
    this.appComponent = appComponentParam;
    this.requestModule = requestModuleParam;
  }

  public static WatchlistEditRequestComponentBuilder builder() {
    return new WatchlistEditRequestComponentBuilder();
  }

  /**
   * The four request-level fields come from the client factory and the request module; the
   * remaining base controller fields come from the app module, each through its own provider call.
   */
  private WatchlistEditRequest injectMembers(WatchlistEditRequest instance) {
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
  public WatchlistEditRequest get() {
    // Construction and injection are separate steps; the factory returns a bare instance, and only
    // the instance passed through injectMembers carries the dependencies.
    WatchlistEditRequest instance = WatchlistEditRequestFactory.create();
    instance = injectMembers(instance);
    return instance;
  }

  /**
   * Collects modules for one component; build succeeds only after setAppComponent has been called.
   */
  public static final class WatchlistEditRequestComponentBuilder {
    private CoreSdkModule appComponent;

    private RequestModule requestModule;

    private WatchlistEditRequestComponentBuilder() {
    }

    // The module is not used by this component; it is only null-checked.
    @Deprecated
    public WatchlistEditRequestComponentBuilder setWatchlistModule(CoreModule watchlistModule) {
      Preconditions.checkNotNull(watchlistModule);
      return this;
    }

    public WatchlistEditRequestProvider build() {
      // Throws when setAppComponent was never called, because most fields set in injectMembers
      // come from the app module.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      // The request module is optional; without one, a new default RequestModule backs the
      // decoder, body parser and error listener.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new WatchlistEditRequestComponent(appComponent, requestModule);
    }

    public WatchlistEditRequestComponentBuilder setAppComponent(CoreSdkModule appComponent) {
      // A null argument throws here in the setter, whereas a setter that is never called is caught
      // only in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WatchlistEditRequestComponentBuilder setRequestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }
  }
}
