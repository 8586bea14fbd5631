/*
 * Builds News3DetailRequest instances and fills in their dependencies. builder() collects a
 * required CoreSdkModule and an optional RequestModule; build() then returns a provider whose
 * provideRequest creates a new request and passes it through injectMembers, which hands each
 * service from the two modules to a setter on the request. Every call yields a separate request
 * holding the services the modules return at that moment.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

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

public final class News3DetailComponent implements News3DetailRequestProvider {
  /**
   * Source of the session, market, alert, portfolio, trade, quote, watchlist, stream, file,
   * key-value and settings services set on each request.
   */
  private final CoreSdkModule appModule;

  /**
   * Source of the payload decoder, multipart splitter and logger set on each request.
   */
  private final RequestModule requestModule;

  public static DetailComponentBuilder builder() {
    return new DetailComponentBuilder();
  }

  /**
   * The first four setters take values from requestModule and the rest from appModule, each value
   * going to the setter it is paired with here; the same instance is modified and returned.
   */
  private News3DetailRequest injectMembers(News3DetailRequest instance) {
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appModule));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
    BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appModule));
    BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appModule));
    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appModule));
    BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(appModule));
    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(appModule));
    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appModule));
    BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(appModule));
    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appModule));
    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appModule));
    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appModule));
    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appModule));
    return instance;
  }

  @Override
  public News3DetailRequest provideRequest() {
    // A new instance on every call; the component caches no request.
    News3DetailRequest instance = News3DetailRequestFactory.create();
    injectMembers(instance);
    return instance;
  }

  private News3DetailComponent(CoreSdkModule appModuleParam,
      RequestModule requestModuleParam) {
    this.appModule = appModuleParam;
    this.requestModule = requestModuleParam;

  }

  public static final class DetailComponentBuilder {
    private CoreSdkModule appModule;

    private RequestModule requestModule;

    /**
     * Sets the given module which may contain injectable bindings.
     */
    public DetailComponentBuilder setAppModule(CoreSdkModule appModule) {
      // checkNotNull throws on null, so a module cannot be cleared once set.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Sets the given module which may contain injectable bindings.
     */
    public DetailComponentBuilder setRequestModule(RequestModule requestModule) {
      this.requestModule = dagger.internal.Preconditions.checkNotNull(requestModule);
      return this;
    }

    public News3DetailRequestProvider build() {
      // Throws IllegalStateException when setAppModule was never called; a missing RequestModule
      // is instead replaced by a new default one.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, CoreSdkModule.class);
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new News3DetailComponent(appModule, requestModule);
    }

    /**
     * Private so builder() is the only way to get a builder.
     */
    private DetailComponentBuilder() {
    }
  }
}
