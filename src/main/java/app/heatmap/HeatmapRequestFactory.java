/*
 * Assembles ready-to-use HeatmapRequest objects from a CoreSdkModule and a RequestModule. Builder
 * collects both, defaulting the RequestModule and requiring the CoreSdkModule, and build returns
 * the factory as a HeatmapRequestProvider. Each get call constructs a new request through
 * HeatmapRequestCreator and then fills its dependency fields from the two modules.
 */
package app.heatmap;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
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

public final class HeatmapRequestFactory implements HeatmapRequestProvider {
  /**
   * Supplies the watchlist service used as the SymbolStore, the request client provider and the
   * eleven BaseController dependencies.
   */
  private final CoreSdkModule appComponent;

  /**
   * Supplies the payload decoder, multipart splitter and logger for each request.
   */
  private final RequestModule requestModule;

  private HeatmapRequestFactory(RequestModule requestModule, CoreSdkModule appComponent) {
    this.appComponent = appComponent;
    this.requestModule = requestModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A request made by HeatmapRequestCreator alone has none of these fields set, so it must pass
   * through here before use. The first four setters fill request-level fields, three of them from
   * requestModule, and the next eleven fill controller fields from appComponent. Each provider is
   * invoked afresh per injection.
   */
  private HeatmapRequest injectRequest(HeatmapRequest instance) {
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
  public HeatmapRequest get() {
    // The watchlist service is used twice: as the constructor's SymbolStore here and as the paging
    // dependency during injection.
    HeatmapRequest instance = HeatmapRequestCreator.create(ProvideWatchlistService.provideWatchlistService(appComponent));
    injectRequest(instance);
    return instance;
  }

  public static final class Builder {
    private RequestModule requestModule;

    private CoreSdkModule appComponent;

    private Builder() {
    }

    public HeatmapRequestProvider build() {
      // An unset requestModule falls back to a new default RequestModule, whereas a missing
      // appComponent makes checkBuilderRequirement throw IllegalStateException.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new HeatmapRequestFactory(requestModule, appComponent);
    }

    public Builder appComponent(CoreSdkModule appComponent) {
      // A null argument throws NullPointerException at once rather than at build time.
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = (CoreSdkModule) appComponent;
      return this;
    }

    public Builder requestModule(RequestModule requestModule) {
      dagger.internal.Preconditions.checkNotNull(requestModule);
      this.requestModule = (RequestModule) requestModule;
      return this;
    }
  }
}
