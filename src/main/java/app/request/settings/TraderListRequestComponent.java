/*
 * Creates SymbolListRequest objects and fills in their dependencies from a CoreSdkModule and a
 * RequestModule. A caller gets a builder, supplies the core module (required) and optionally a
 * request module, and calls build() to obtain a SymbolListRequestProvider. Each get() call builds
 * a request through SymbolListRequestFactory, passing it the watchlist service, then runs
 * injectMembers. injectMembers sets four request-layer fields from the RequestModule and eleven
 * controller fields from the CoreSdkModule. The modules are kept for the component's lifetime and
 * reused for every request.
 */
package app.request.settings;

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

public final class TraderListRequestComponent implements SymbolListRequestProvider {

  private final CoreSdkModule applicationComponent;
  private final RequestModule requestModule;

  /**
   * Parameters come in the order request module, then core module, the reverse of the fields.
   * Because the two types differ, swapped arguments would not compile.
   */
  private TraderListRequestComponent(
      RequestModule requestModule,
      CoreSdkModule applicationComponent) {
    this.applicationComponent = applicationComponent;
    this.requestModule = requestModule;
  }

  public static TraderListRequestBuilder builder() {
    return new TraderListRequestBuilder();
  }

  /**
   * Dependencies are assigned after construction through static setters. Each provider is invoked
   * once per request, so sharing between requests depends on those providers.
   */
  private SymbolListRequest injectMembers(SymbolListRequest instance) {

    RequestFieldSetter.setClientProvider(
        instance,
        ProvideRequestFactory.provideRequestFactory(applicationComponent));

    RequestFieldSetter.setDecoder(
        instance,
        PayloadDecoderProvider.providePayloadDecoder(requestModule));

    RequestFieldSetter.setBodyParser(
        instance,
        MultipartSplitterProvider.provideMultipartSplitter(requestModule));

    RequestFieldSetter.setErrorListener(
        instance,
        LoggerProvider.provideLogger(requestModule));

    BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(applicationComponent));

    BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(applicationComponent));

    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(applicationComponent));

    BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(applicationComponent));

    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(applicationComponent));

    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(applicationComponent));

    BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(applicationComponent));

    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(applicationComponent));

    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(applicationComponent));

    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(applicationComponent));

    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(applicationComponent));
    return instance;
  }

  @Override
  public SymbolListRequest get() {

    // The watchlist service is fetched here for the constructor and fetched again for setPaging
    // during injection, so the provider is called twice per request.
    SymbolListRequest instance = SymbolListRequestFactory.create(ProvideWatchlistService.provideWatchlistService(applicationComponent));
    injectMembers(instance);
    return instance;
  }

  public static final class TraderListRequestBuilder {
    private CoreSdkModule applicationComponent;

    private RequestModule requestModule;

    private TraderListRequestBuilder() {
    }

    public SymbolListRequestProvider build() {

        // A missing request module is defaulted before the core-module check. A failed build()
        // therefore still leaves this default on the builder.
        if(requestModule == null) {

            requestModule = new RequestModule();
        }

      // Throws Dagger's builder-requirement error if setApplicationComponent was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, CoreSdkModule.class);

      return new TraderListRequestComponent(requestModule, applicationComponent);
    }

    public TraderListRequestBuilder setApplicationComponent(CoreSdkModule applicationComponent) {
      // Null is rejected immediately rather than at build().
      dagger.internal.Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    public TraderListRequestBuilder setRequestModule(RequestModule requestModule) {

      dagger.internal.Preconditions.checkNotNull(requestModule);
      this.requestModule = requestModule;

      return this;
    }
  }
}
