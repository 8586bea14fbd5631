/*
 * Wires a PriceAnalysisRequestImpl. The builder takes the core SDK module and an optional request
 * module. get creates a bare instance from PriceAnalysisRequestFactory, then sets its fields
 * through setter helpers: the logger, decoder and multipart splitter come from the request module,
 * and the request factory and every controller field come from the core module. Every get call
 * returns a new instance.
 */
package app.sdk.inject.core.price.analysis.request;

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
import core.ProvideRequestFactory;
import core.ProvideQuoteService;
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideStreamService;
import core.ProvideTradeService;
import core.ProvideWatchlistService;
import dagger.internal.Preconditions;

// Creates the request and fills its injected fields from the core component and request module.
public final class RequestComponent implements RequestProvider {
  /**
   * Supplies the request factory and all values set through BaseControllerInjector.
   */
  private final CoreSdkModule coreComponent;
  /**
   * Supplies the logger, payload decoder and multipart splitter.
   */
  private final RequestModule requestModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets each field on the given instance and returns that same object; the request cannot use
   * these values until this runs, so get calls it before handing the instance out.
   */
  private PriceAnalysisRequestImpl injectPriceAnalysisRequestImpl(PriceAnalysisRequestImpl instance) {
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(coreComponent));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(coreComponent));
    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(coreComponent));
    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(coreComponent));
    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(coreComponent));
    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(coreComponent));
    BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(coreComponent));
    BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(coreComponent));
    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(coreComponent));
    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(coreComponent));
    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(coreComponent));
    BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(coreComponent));
    return instance;
  }

  @Override
  public PriceAnalysisRequestImpl get() {
    PriceAnalysisRequestImpl instance = PriceAnalysisRequestFactory.provideInstance();
    injectPriceAnalysisRequestImpl(instance);
    return instance;
  }

  private RequestComponent(RequestModule requestModule, CoreSdkModule coreComponent) {
    this.coreComponent = coreComponent;
    this.requestModule = requestModule;
  }

  public static final class Builder {
    private RequestModule requestModule;
    private CoreSdkModule coreComponent;

    /**
     * A missing request module is replaced by a new default RequestModule, but a missing core
     * module makes the requirement check fail, so appComponent must be called before build.
     */
    public RequestProvider build() {
      if (requestModule == null) {
        requestModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreSdkModule.class);
      return new RequestComponent(requestModule, coreComponent);
    }

    public Builder appComponent(CoreSdkModule module) {
      // Rejects null at once instead of waiting until build.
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
