/*
 * Creates LastPeriodRequest objects with their collaborators filled in. The Builder requires the
 * core SDK module and falls back to a new RequestModule when none is given. Every get() call makes
 * a new request through LastPeriodRequestFactory and then runs inject on it. The networking
 * helpers for decoding, body splitting and error logging come from the RequestModule, and
 * everything else comes from the core module.
 */
package app.financials.request;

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

public final class LastPeriodProvider implements LastPeriodSupplier {
  private final CoreSdkModule appComponent;

  private final RequestModule requestModule;

  private LastPeriodProvider(CoreSdkModule appComponentParam,
      RequestModule requestModuleParam) {
    this.appComponent = appComponentParam;
    this.requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills the request's fields one at a time through static setters, calling the matching provider
   * on each call, and returns the same object it received.
   */
  private LastPeriodRequest inject(LastPeriodRequest instance) {
    // The client provider comes from the core module's request factory. The next three fields,
    // decoder, body parser and error listener, are taken from the RequestModule.
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
    // Eleven further fields are set from the core SDK module, each with a fresh provider call, in
    // the same order for every request.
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
  public LastPeriodRequest get() {
    // The constructor of LastPeriodRequest is protected, so the same-package factory creates the
    // instance, and it needs inject before callers can use it.
    LastPeriodRequest instance = LastPeriodRequestFactory.create();
    instance = inject(instance);
    return instance;
  }

  public static final class Builder {
    private CoreSdkModule appComponent;

    private RequestModule requestModule;

    private Builder() {
    }

    public LastPeriodSupplier build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      // Leaving out the RequestModule is allowed because a default is created here. Leaving out
      // the core module makes build() throw IllegalStateException, and passing null to either
      // setter throws NullPointerException.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new LastPeriodProvider(appComponent, requestModule);
    }

    public Builder appComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }
  }
}
