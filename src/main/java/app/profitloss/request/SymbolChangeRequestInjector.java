/*
 * Creates a SymbolChangePercentageRequest and fills its dependencies before handing it out. The
 * Builder collects the core SDK module, an optional RequestModule and the DelayHolder. get builds
 * the request with the holder's delay, then injectMembers sets its fields. Four request-level
 * collaborators come from the app component and the RequestModule, and the base-controller fields
 * come from the app component. Each get call returns a new, filled request.
 */
package app.profitloss.request;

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

public final class SymbolChangeRequestInjector implements SymbolChangeRequestSupplier {
  /**
   * Supplies the same delay to every request this injector creates.
   */
  private final DelayHolder delayHolder;

  private final CoreSdkModule appComponent;

  private final RequestModule requestModule;

  private SymbolChangeRequestInjector(
      RequestModule requestModule, CoreSdkModule appComponent, DelayHolder delayHolder) {
    this.delayHolder = delayHolder;
    this.appComponent = appComponent;
    this.requestModule = requestModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets fields in place on the given instance and returns that same instance. Every provider is
   * called again on each injection.
   */
  private SymbolChangePercentageRequest injectMembers(
      SymbolChangePercentageRequest instance) {
    // The client factory comes from the app component; the decoder, body parser and error listener
    // come from the RequestModule.
    RequestFieldSetter.setClientProvider(
        instance, ProvideRequestFactory.provideRequestFactory(appComponent));
    RequestFieldSetter.setDecoder(
        instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(
        instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(
        instance, LoggerProvider.provideLogger(requestModule));

    // Each base-controller field below is taken from its own app-component provider.
    BaseControllerInjector.setConfig(
        instance, ProvideSessionManager.provideSessionManager(appComponent));

    BaseControllerInjector.setRequestInfo(
        instance, ProvideMarketService.provideMarketService(appComponent));

    BaseControllerInjector.setEndpoint(
        instance, ProvideAlertService.provideAlertService(appComponent));

    BaseControllerInjector.setPresenter(
        instance, ProvidePortfolioService.providePortfolioService(appComponent));

    BaseControllerInjector.setParser(
        instance, ProvideTradeService.provideTradeService(appComponent));

    BaseControllerInjector.setQuery(
        instance, ProvideQuoteService.provideQuoteService(appComponent));

    BaseControllerInjector.setPaging(
        instance, ProvideWatchlistService.provideWatchlistService(appComponent));

    BaseControllerInjector.setSession(
        instance, ProvideStreamService.provideStreamService(appComponent));

    BaseControllerInjector.setPreferences(
        instance, ProvideFileStorage.provideFileStorage(appComponent));

    BaseControllerInjector.setLocalStorage(
        instance, ProvideKeyValueStore.provideKeyValueStore(appComponent));

    BaseControllerInjector.setDataProvider(
        instance, ProvideSettings.provideSettings(appComponent));
    return instance;
  }

  @Override
  public SymbolChangePercentageRequest get() {
    // The delay is read from the holder on each call; the holder always returns the value it was
    // built with, so every request from this injector shares it.
    SymbolChangePercentageRequest instance =
        SymbolChangePercentageRequestFactory.create(delayHolder.getDelay());
    injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private CoreSdkModule appComponent;

    private RequestModule requestModule;

    private DelayHolder delayHolder;

    private Builder() {}

    /**
     * A missing RequestModule is replaced with a new default one. appComponent and delayHolder
     * have no default, and build throws IllegalStateException when either is unset.
     */
    public SymbolChangeRequestSupplier build() {
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(delayHolder, DelayHolder.class);
      return new SymbolChangeRequestInjector(requestModule, appComponent, delayHolder);
    }

    public Builder appComponent(CoreSdkModule appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * This setter is optional. Passing null throws a NullPointerException at once instead of
     * falling back to the default module.
     */
    public Builder requestModule(RequestModule requestModule) {
      Preconditions.checkNotNull(requestModule);
      this.requestModule = requestModule;
      return this;
    }

    public Builder delayHolder(DelayHolder delayHolder) {
      Preconditions.checkNotNull(delayHolder);
      this.delayHolder = delayHolder;
      return this;
    }
  }
}
