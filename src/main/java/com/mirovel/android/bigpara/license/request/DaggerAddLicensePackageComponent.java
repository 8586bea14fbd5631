package com.mirovel.android.bigpara.license.request;

import core.MirovelCoreModule;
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

  private final MirovelCoreModule networkModule;

  private final RequestModule requestHelper;

  private DaggerAddLicensePackageComponent(
      AddLicensePackageModule module, MirovelCoreModule networkModule, RequestModule requestHelper) {
    this.module = module;
    this.networkModule = networkModule;
    this.requestHelper = requestHelper;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AddLicensePackageRequestImpl get() {
    return injectAddLicensePackageRequestImpl(
        AddLicensePackageRequestImplFactory.newAddLicensePackageRequestImpl(
            AddLicensePackageModuleProvidesFactory.proxyProvidesParams(module)));
  }

  private AddLicensePackageRequestImpl injectAddLicensePackageRequestImpl(
      AddLicensePackageRequestImpl instance) {
    RequestFieldSetter.setClientProvider(
        instance, ProvideRequestFactory.proxyProvideRequestFactory(networkModule));
    RequestFieldSetter.setDecoder(
        instance, PayloadDecoderProvider.proxyProvidePayloadDecoder(requestHelper));
    RequestFieldSetter.setBodyParser(
        instance, MultipartSplitterProvider.proxyProvideMultipartSplitter(requestHelper));
    RequestFieldSetter.setErrorListener(
        instance, LoggerProvider.proxyProvideLogger(requestHelper));
    BaseControllerInjector.setConfig(
        instance, ProvideSessionManager.proxyProvideSessionManager(networkModule));
    BaseControllerInjector.setRequestInfo(
        instance, ProvideMarketService.proxyProvideMarketService(networkModule));
    BaseControllerInjector.setEndpoint(
        instance, ProvideAlertService.proxyProvideAlertService(networkModule));
    BaseControllerInjector.setPresenter(
        instance, ProvidePortfolioService.proxyProvidePortfolioService(networkModule));
    BaseControllerInjector.setParser(
        instance, ProvideTradeService.proxyProvideTradeService(networkModule));
    BaseControllerInjector.setQuery(
        instance, ProvideQuoteService.proxyProvideQuoteService(networkModule));
    BaseControllerInjector.setPaging(
        instance, ProvideWatchlistService.proxyProvideWatchlistService(networkModule));
    BaseControllerInjector.setSession(
        instance, ProvideStreamService.proxyProvideStreamService(networkModule));
    BaseControllerInjector.setPreferences(
        instance, ProvideFileStorage.proxyProvideFileStorage(networkModule));
    BaseControllerInjector.setLocalStorage(
        instance, ProvideKeyValueStore.proxyProvideKeyValueStore(networkModule));
    BaseControllerInjector.setDataProvider(
        instance, ProvideSettings.proxyProvideSettings(networkModule));
    return instance;
  }

  public static final class Builder {
    private AddLicensePackageModule module;

    private MirovelCoreModule networkModule;

    private RequestModule requestHelper;

    private Builder() {
    }

    public Builder setModule(AddLicensePackageModule module) {
      e.a.a.b(module);
      this.module = module;
      return this;
    }

    public Builder setNetworkModule(MirovelCoreModule networkModule) {
      e.a.a.b(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    public Builder setRequestHelper(RequestModule requestHelper) {
      e.a.a.b(requestHelper);
      this.requestHelper = requestHelper;
      return this;
    }

    public AddLicensePackageRequestFactory build() {
      e.a.a.a(module, AddLicensePackageModule.class);
      e.a.a.a(networkModule, MirovelCoreModule.class);
      if (requestHelper == null) {
        this.requestHelper = new RequestModule();
      }
      return new DaggerAddLicensePackageComponent(module, networkModule, requestHelper);
    }
  }
}
