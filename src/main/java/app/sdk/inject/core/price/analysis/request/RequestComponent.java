package app.sdk.inject.core.price.analysis.request;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

import app.sdk.inject.core.CoreComponent;
import core.ProvideAlertService;
import app.sdk.inject.core.ProvideAppInfo;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideMarketService;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideStreamService;
import core.ProvideTradeService;
import core.ProvideWatchlistService;
import dagger.internal.Preconditions;

// Creates the request and fills its injected fields from the core component and request module.
public final class RequestComponent implements RequestProvider {
  private final CoreComponent coreComponent;
  private final RequestModule requestModule;

  public static Builder builder() {
    return new Builder();
  }

  private PriceAnalysisRequestImpl injectPriceAnalysisRequestImpl(PriceAnalysisRequestImpl instance) {
    RequestFieldSetter.injectSessionManager(instance, ProvideSessionManager.provide(coreComponent));
    RequestFieldSetter.injectLogger(instance, LoggerProvider.provide(requestModule));
    RequestFieldSetter.injectPayloadDecoder(instance, PayloadDecoderProvider.provide(requestModule));
    RequestFieldSetter.injectMultipartSplitter(instance, MultipartSplitterProvider.provide(requestModule));
    BaseControllerInjector.injectAppInfo(instance, ProvideAppInfo.provide(coreComponent));
    BaseControllerInjector.injectSettings(instance, ProvideSettings.provide(coreComponent));
    BaseControllerInjector.injectAlertService(instance, ProvideAlertService.provide(coreComponent));
    BaseControllerInjector.injectFileStorage(instance, ProvideFileStorage.provide(coreComponent));
    BaseControllerInjector.injectKeyValueStore(instance, ProvideKeyValueStore.provide(coreComponent));
    BaseControllerInjector.injectMarketService(instance, ProvideMarketService.provide(coreComponent));
    BaseControllerInjector.injectPortfolioService(instance, ProvidePortfolioService.provide(coreComponent));
    BaseControllerInjector.injectQuoteService(instance, ProvideQuoteService.provide(coreComponent));
    BaseControllerInjector.injectStreamService(instance, ProvideStreamService.provide(coreComponent));
    BaseControllerInjector.injectTradeService(instance, ProvideTradeService.provide(coreComponent));
    BaseControllerInjector.injectWatchlistService(instance, ProvideWatchlistService.provide(coreComponent));
    return instance;
  }

  @Override
  public PriceAnalysisRequestImpl get() {
    PriceAnalysisRequestImpl instance = PriceAnalysisRequestFactory.provideInstance();
    injectPriceAnalysisRequestImpl(instance);
    return instance;
  }

  private RequestComponent(RequestModule requestModule, CoreComponent coreComponent) {
    this.coreComponent = coreComponent;
    this.requestModule = requestModule;
  }

  public static final class Builder {
    private RequestModule requestModule;
    private CoreComponent coreComponent;

    public RequestProvider build() {
      if (requestModule == null) {
        requestModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new RequestComponent(requestModule, coreComponent);
    }

    public Builder appComponent(CoreComponent module) {
      Preconditions.checkNotNull(module);
      this.coreComponent = module;
      return this;
    }

    public Builder module(RequestModule module) {
      Preconditions.checkNotNull(module);
      this.requestModule = module;
      return this;
    }

    private Builder() {
    }
  }

}
