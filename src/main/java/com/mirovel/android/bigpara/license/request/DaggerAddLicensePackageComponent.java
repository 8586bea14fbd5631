/*
 * Builds AddLicensePackageRequestImpl instances from three modules. The AddLicensePackageModule
 * supplies the event params, the CoreSdkModule supplies the client provider and the services
 * stored in the BaseController fields, and the RequestModule supplies the decoder, body parser and
 * error listener. The Builder collects the modules, build() checks them, and get() constructs a
 * request and sets its fields before returning it.
 */
package com.mirovel.android.bigpara.license.request;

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

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

public final class DaggerAddLicensePackageComponent implements AddLicensePackageRequestFactory {
  private final AddLicensePackageModule module;

  private final CoreSdkModule networkModule;

  private final RequestModule requestHelper;

  private DaggerAddLicensePackageComponent(
      AddLicensePackageModule module, CoreSdkModule networkModule, RequestModule requestHelper) {
    this.module = module;
    this.networkModule = networkModule;
    this.requestHelper = requestHelper;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new request, so a callback set on one instance does not carry over to the
   * next.
   */
  @Override
  public AddLicensePackageRequestImpl get() {
    return injectAddLicensePackageRequestImpl(
        AddLicensePackageRequestImplFactory.newAddLicensePackageRequestImpl(
            AddLicensePackageModuleProvidesFactory.proxyProvidesParams(module)));
  }

  /**
   * Fields are set through static setters after construction, so the request's constructor cannot
   * use them. The client provider comes from networkModule; the decoder, body parser and error
   * listener come from requestHelper; and each BaseControllerInjector value comes from a different
   * provider on networkModule.
   */
  private AddLicensePackageRequestImpl injectAddLicensePackageRequestImpl(
      AddLicensePackageRequestImpl instance) {
    RequestFieldSetter.setClientProvider(
        instance, ProvideRequestFactory.provideRequestFactory(networkModule));
    RequestFieldSetter.setDecoder(
        instance, PayloadDecoderProvider.providePayloadDecoder(requestHelper));
    RequestFieldSetter.setBodyParser(
        instance, MultipartSplitterProvider.provideMultipartSplitter(requestHelper));
    RequestFieldSetter.setErrorListener(
        instance, LoggerProvider.provideLogger(requestHelper));
    BaseControllerInjector.setConfig(
        instance, ProvideSessionManager.provideSessionManager(networkModule));
    BaseControllerInjector.setRequestInfo(
        instance, ProvideMarketService.provideMarketService(networkModule));
    BaseControllerInjector.setEndpoint(
        instance, ProvideAlertService.provideAlertService(networkModule));
    BaseControllerInjector.setPresenter(
        instance, ProvidePortfolioService.providePortfolioService(networkModule));
    BaseControllerInjector.setParser(
        instance, ProvideTradeService.provideTradeService(networkModule));
    BaseControllerInjector.setQuery(
        instance, ProvideQuoteService.provideQuoteService(networkModule));
    BaseControllerInjector.setPaging(
        instance, ProvideWatchlistService.provideWatchlistService(networkModule));
    BaseControllerInjector.setSession(
        instance, ProvideStreamService.provideStreamService(networkModule));
    BaseControllerInjector.setPreferences(
        instance, ProvideFileStorage.provideFileStorage(networkModule));
    BaseControllerInjector.setLocalStorage(
        instance, ProvideKeyValueStore.provideKeyValueStore(networkModule));
    BaseControllerInjector.setDataProvider(
        instance, ProvideSettings.provideSettings(networkModule));
    return instance;
  }

  public static final class Builder {
    private AddLicensePackageModule module;

    private CoreSdkModule networkModule;

    private RequestModule requestHelper;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns the builder for
     * chaining.
     */
    public Builder setModule(AddLicensePackageModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder setNetworkModule(CoreSdkModule networkModule) {
      dagger.internal.Preconditions.checkNotNull(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    public Builder setRequestHelper(RequestModule requestHelper) {
      dagger.internal.Preconditions.checkNotNull(requestHelper);
      this.requestHelper = requestHelper;
      return this;
    }

    /**
     * module and networkModule must have been set, or build() throws. requestHelper is optional
     * and falls back to a new RequestModule, so the request manager that create() passes in
     * replaces that default.
     */
    public AddLicensePackageRequestFactory build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, AddLicensePackageModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(networkModule, CoreSdkModule.class);
      if (requestHelper == null) {
        this.requestHelper = new RequestModule();
      }
      return new DaggerAddLicensePackageComponent(module, networkModule, requestHelper);
    }
  }
}
