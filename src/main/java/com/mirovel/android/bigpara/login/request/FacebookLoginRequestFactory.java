/*
 * Builds FacebookLoginRequest instances with their base-class dependencies filled in. The builder
 * needs the core SDK module and takes an optional RequestModule, using a new default one when none
 * is set. get creates a bare instance, and injectFacebookLoginRequest then sets each field through
 * RequestFieldSetter and BaseControllerInjector. The decoder, body parser and error listener come
 * from the request module, and the other fields come from the core module.
 */
package com.mirovel.android.bigpara.login.request;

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

public final class FacebookLoginRequestFactory implements FacebookLoginRequestSupplier {
  private final CoreSdkModule appComponent;

  private final RequestModule requestModule;

  @Override
  public FacebookLoginRequest get() {
    FacebookLoginRequest instance = FacebookLoginRequestCreator.create();
    // Injection must happen before the instance is returned, because the creator leaves all these
    // fields unset.
    injectFacebookLoginRequest(instance);
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Three fields come from requestModule and twelve from appComponent. Every provider method is
   * called again for each new instance.
   */
  private FacebookLoginRequest injectFacebookLoginRequest(FacebookLoginRequest instance) {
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

  private FacebookLoginRequestFactory(CoreSdkModule appComponent, RequestModule requestModule) {
    this.appComponent = appComponent;
    this.requestModule = requestModule;
  }

  public static final class Builder {
    private RequestModule requestModule;

    private CoreSdkModule appComponent;

    public FacebookLoginRequestSupplier build() {
      // Throws IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      // A missing request module is replaced with a new default one, so only the core module is
      // required.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new FacebookLoginRequestFactory(appComponent, requestModule);
    }

    public Builder setRequestModule(RequestModule requestModule) {
      // Passing null throws NullPointerException at once instead of falling back to the default
      // module.
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private Builder() {
    }
  }
}
