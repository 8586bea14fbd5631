/*
 * Produces injected CreditResultsRequest objects. A builder gathers the SDK module, an optional
 * request module and the form arguments. get() creates a request from the form alone and then sets
 * its transport and BaseController fields from static providers. The SDK module and arguments are
 * required; a missing request module becomes a new default. Each get() yields a new request, while
 * the component only keeps the builder's three inputs.
 */
package com.mirovel.android.bigpara.credit.request;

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

public final class CreditResultsComponent implements CreditResultsRequestProvider {
  private final CreditResultsArgs args;

  private final CoreSdkModule appComponent;

  private final RequestModule requestModule;

  public static CreditResultsComponentBuilder builder() {
    return new CreditResultsComponentBuilder();
  }

  /**
   * Sets the request-level fields from requestModule and the BaseController fields from
   * appComponent providers, calling each provider on every injection. It mutates and returns the
   * same request.
   */
  private CreditResultsRequest injectMembers(CreditResultsRequest arg) {
    RequestFieldSetter.setClientProvider(arg, ProvideRequestFactory.provideRequestFactory(appComponent));
    RequestFieldSetter.setDecoder(arg, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(arg, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(arg, LoggerProvider.provideLogger(requestModule));
    BaseControllerInjector.setConfig(arg, ProvideSessionManager.provideSessionManager(appComponent));
    BaseControllerInjector.setRequestInfo(arg, ProvideMarketService.provideMarketService(appComponent));
    BaseControllerInjector.setEndpoint(arg, ProvideAlertService.provideAlertService(appComponent));
    BaseControllerInjector.setPresenter(arg, ProvidePortfolioService.providePortfolioService(appComponent));
    BaseControllerInjector.setParser(arg, ProvideTradeService.provideTradeService(appComponent));
    BaseControllerInjector.setQuery(arg, ProvideQuoteService.provideQuoteService(appComponent));
    BaseControllerInjector.setPaging(arg, ProvideWatchlistService.provideWatchlistService(appComponent));
    BaseControllerInjector.setSession(arg, ProvideStreamService.provideStreamService(appComponent));
    BaseControllerInjector.setPreferences(arg, ProvideFileStorage.provideFileStorage(appComponent));
    BaseControllerInjector.setLocalStorage(arg, ProvideKeyValueStore.provideKeyValueStore(appComponent));
    BaseControllerInjector.setDataProvider(arg, ProvideSettings.provideSettings(appComponent));
    return arg;
  }

  @Override
  public CreditResultsRequest get() {
    // The form factory throws on a null form, so a request is never created without one. Injection
    // comes after construction because the fields are set on the built object.
    CreditResultsRequest result = CreditResultsRequestFactory.newCreditResultsRequest(CreditResultsFormFactory.provideCreditForm(args));
    injectMembers(result);
    return result;
  }

  /**
   * Reached only from build(), after appComponent and args are checked and requestModule is
   * defaulted.
   */
  private CreditResultsComponent(CoreSdkModule builderParam, RequestModule builderParamOne, CreditResultsArgs builderParamTwo) {
    this.args = builderParamTwo;
    this.appComponent = builderParam;
    this.requestModule = builderParamOne;
  }

  /**
   * Every setter rejects null immediately, and repeated calls keep the last value.
   */
  public static final class CreditResultsComponentBuilder {
    private CoreSdkModule appComponent;

    private RequestModule requestModule;

    private CreditResultsArgs args;

    /** Returns a new {@link CreditResultsComponent}. */
    public CreditResultsRequestProvider build() {
      // Throws IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      // With no module supplied, a new RequestModule is stored on the builder, so a later build()
      // on the same builder reuses it.
      if(requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Missing CreditResultsArgs throws here, before the component is constructed.
      Preconditions.checkBuilderRequirement(args, CreditResultsArgs.class);
      return new CreditResultsComponent(appComponent, requestModule, args);
    }

    public CreditResultsComponentBuilder setArgs(CreditResultsArgs arg) {
      Preconditions.checkNotNull(arg);
      this.args = arg;
      return this;
    }

    public CreditResultsComponentBuilder setAppComponent(CoreSdkModule arg) {
      Preconditions.checkNotNull(arg);
      this.appComponent = arg;
      return this;
    }

    public CreditResultsComponentBuilder setRequestModule(RequestModule arg) {
      Preconditions.checkNotNull(arg);
      this.requestModule = arg;
      return this;
    }

    /**
     * Private, so builder() is the only entry point.
     */
    private CreditResultsComponentBuilder() {
    }
  }
}
