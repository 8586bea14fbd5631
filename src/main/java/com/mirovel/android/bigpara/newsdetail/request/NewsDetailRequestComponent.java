/*
 * Builds NewsDetailRequest instances and fills their fields from a core SDK module and a request
 * helper module. The builder requires the arguments and the app module, and it creates a default
 * RequestModule when no helper was set. get constructs the request through
 * NewsDetailRequestFactory and then passes it to injectMembers. A request returned by get
 * therefore has all its collaborators set before any caller uses it.
 */
package com.mirovel.android.bigpara.newsdetail.request;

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

@SuppressWarnings("all")
public final class NewsDetailRequestComponent implements NewsDetailRequestProvider {
  private final NewsDetailRequestArgs args;

  private final CoreSdkModule appComponent;

  private final RequestModule requestHelper;

  private NewsDetailRequestComponent(NewsDetailRequestArgs arguments, CoreSdkModule appComponent,
      RequestModule requestHelper) {
    this.args = arguments;
    this.appComponent = appComponent;
    this.requestHelper = requestHelper;
  }

  public static NewsDetailRequestComponentBuilder builder() {
    return new NewsDetailRequestComponentBuilder();
  }

  /**
   * Sets each collaborator through the static setters of RequestFieldSetter and
   * BaseControllerInjector. The first four values come from the request helper or the app module,
   * and all later values come from the app module. Each provider is called anew per injection, so
   * whether instances are shared depends on those providers. The method returns the same instance
   * it was given.
   */
  private NewsDetailRequest injectMembers(NewsDetailRequest instance) {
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
  public NewsDetailRequest get() {
    // Every call creates and injects a separate request. The NewsDetail argument comes from
    // NewsDetailFactory, and the id comes from the stored arguments.
    return injectMembers(NewsDetailRequestFactory.newInstance(NewsDetailFactory.provideNewsDetail(args), args.getNewsId()));
  }

  public static final class NewsDetailRequestComponentBuilder {
    private NewsDetailRequestArgs args;

    private CoreSdkModule appComponent;

    private RequestModule requestHelper;

    private NewsDetailRequestComponentBuilder() {
    }

    /**
     * Only args and appComponent are mandatory and throw if missing.
     */
    public NewsDetailRequestProvider build() {
      Preconditions.checkBuilderRequirement(args, NewsDetailRequestArgs.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      // An absent helper is replaced with a new RequestModule, so injection never receives a null
      // helper module.
      if (requestHelper == null) {
        this.requestHelper = new RequestModule();
      }
      return new NewsDetailRequestComponent(args, appComponent, requestHelper);
    }

    /**
     * Each setter rejects null immediately and returns the builder for chaining.
     */
    public NewsDetailRequestComponentBuilder setAppComponent(CoreSdkModule component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public NewsDetailRequestComponentBuilder setArgs(NewsDetailRequestArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    public NewsDetailRequestComponentBuilder setRequestHelper(RequestModule helper) {
      this.requestHelper = Preconditions.checkNotNull(helper);
      return this;
    }
  }
}
