/*
 * Builds an ElliotRequest and injects the fields that its request and base controller layers need.
 * The builder requires the Elliot request module and the core SDK module, and uses a new
 * RequestModule when no request helper was set. get creates a new request from the module's empty
 * response and symbol. injectFields then assigns the client, decoder, body parser and error
 * listener from the request helper, and the remaining services from the core module. The listener
 * is not set here; ElliotPresenter's constructor sets it.
 */
package com.mirovel.android.bigpara.elliot.request;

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
import dagger.internal.Preconditions;

public final class ElliotRequestComponent implements ElliotRequestProvider {
  private final ElliotRequestModule requestModule;
  private final CoreSdkModule appComponent;
  private final RequestModule requestHelper;
  /**
   * The first four setters take objects from the request helper and the rest take them from the
   * core module; each one writes into the instance passed in, and that same reference is returned.
   */
  private ElliotRequest injectFields(ElliotRequest instance) {
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestHelper));
    RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestHelper));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestHelper));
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
  public ElliotRequest get() {
    // Each call yields a new request. The symbol is the one the request module holds, and the
    // empty response from createResponse goes to the constructor.
    ElliotRequest instance = ElliotRequestFactory.provideRequest(ElliotResponseFactory.provideResponse(requestModule), ElliotSymbolFactory.provideSymbol(requestModule));
    injectFields(instance);
    return instance;
  }
  public static ElliotRequestComponentBuilder newBuilder() {
    return new ElliotRequestComponentBuilder();
  }

  public static final class ElliotRequestComponentBuilder {
    private ElliotRequestModule requestModule;
    private CoreSdkModule appComponent;
    private RequestModule requestHelper;
    private ElliotRequestComponentBuilder() {
    }

    public ElliotRequestProvider build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class whose setter
      // was never called.
      Preconditions.checkBuilderRequirement(requestModule, ElliotRequestModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      // Unlike the two required modules, a missing request helper is not an error. A fresh
      // RequestModule is used instead, so a request built without setRequestHelper does not get
      // the helper that createRequest passes from CoreSdk.
      if (requestHelper == null) {
        requestHelper = new RequestModule();
      }
      return new ElliotRequestComponent(requestModule, appComponent, requestHelper);
    }
    public ElliotRequestComponentBuilder setRequestModule(ElliotRequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public ElliotRequestComponentBuilder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ElliotRequestComponentBuilder setRequestHelper(RequestModule requestHelper) {
      // Null is rejected here, so passing null cannot trigger the default RequestModule in build.
      this.requestHelper = Preconditions.checkNotNull(requestHelper);
      return this;
    }
  }

  private ElliotRequestComponent(ElliotRequestModule requestModule, CoreSdkModule appComponent, RequestModule requestHelper) {
    this.requestModule = requestModule;
    this.appComponent = appComponent;
    this.requestHelper = requestHelper;
  }

}
