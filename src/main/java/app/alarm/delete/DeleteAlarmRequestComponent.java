/*
 * Assembles DeleteAlarmRequest instances. The Builder collects a CoreSdkModule and a
 * RequestModule, and each get() creates a new request through DeleteAlarmRequestFactory. It then
 * sets the request's transport and service fields from providers. Injection must finish before
 * setAlarmItem is called, because that method reads the injected endpoint.
 */
package app.alarm.delete;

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

public final class DeleteAlarmRequestComponent implements DeleteAlarmRequest.Factory {
  /**
   * Holds the CoreSdkModule passed to the builder's setAppComponent. It feeds the client provider
   * and every BaseControllerInjector service.
   */
  private final CoreSdkModule requestModule;

  /**
   * Holds the builder's RequestModule, which supplies the decoder, body parser and error listener.
   */
  private final RequestModule appComponent;

  private DeleteAlarmRequestComponent(
      RequestModule appComponent, CoreSdkModule requestModuleParam) {
    this.requestModule = requestModuleParam;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DeleteAlarmRequest get() {
    DeleteAlarmRequest instance = DeleteAlarmRequestFactory.create();
    injectDeleteAlarmRequest(instance);
    return instance;
  }

  /**
   * Transport parts go through RequestFieldSetter and domain services through
   * BaseControllerInjector. The providers are called again for each request created.
   */
  private DeleteAlarmRequest injectDeleteAlarmRequest(DeleteAlarmRequest instance) {
    RequestFieldSetter.setClientProvider(
        instance, ProvideRequestFactory.provideRequestFactory(requestModule));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(appComponent));
    RequestFieldSetter.setBodyParser(
        instance, MultipartSplitterProvider.provideMultipartSplitter(appComponent));
    RequestFieldSetter.setErrorListener(
        instance, LoggerProvider.provideLogger(appComponent));
    BaseControllerInjector.setConfig(
        instance, ProvideSessionManager.provideSessionManager(requestModule));
    BaseControllerInjector.setRequestInfo(
        instance, ProvideMarketService.provideMarketService(requestModule));
    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(requestModule));
    BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(requestModule));
    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(requestModule));
    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(requestModule));
    BaseControllerInjector.setPaging(
        instance, ProvideWatchlistService.provideWatchlistService(requestModule));
    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(requestModule));
    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(requestModule));
    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(requestModule));
    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(requestModule));
    return instance;
  }

  public static final class Builder {
    private RequestModule requestModule;

    private CoreSdkModule appComponent;

    private Builder() {
    }

    public DeleteAlarmRequest.Factory build() {
      // An unset RequestModule is replaced by a new default one, so setRequestModule is optional.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // The CoreSdkModule has no default, and Dagger's checkBuilderRequirement throws an
      // IllegalStateException if setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new DeleteAlarmRequestComponent(requestModule, appComponent);
    }

    public Builder setRequestModule(RequestModule requestModule) {
      // A null is rejected here with a NullPointerException, not later at build time.
      Preconditions.checkNotNull(requestModule);
      this.requestModule = requestModule;
      return this;
    }

    public Builder setAppComponent(CoreSdkModule appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
