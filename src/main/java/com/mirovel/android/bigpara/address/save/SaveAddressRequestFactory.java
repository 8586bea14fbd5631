/*
 * Builds SaveAddressRequest instances and fills in their inherited request and controller
 * dependencies. The builder takes an SDK module, which is required, and a request module and
 * network module, which default to new instances. get creates the request around a preferences
 * store and then injects services from those modules into it, field by field. The request is
 * returned only after both steps.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;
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

public final class SaveAddressRequestFactory implements SaveAddressRequestProvider {
  private final CoreSdkModule appComponent;
  private final CoreModule networkModule;
  private final RequestModule requestHelper;

  private SaveAddressRequestFactory(CoreSdkModule appComponent,RequestModule requestHelper,CoreModule networkModule) {
    this.appComponent = appComponent;
    this.networkModule = networkModule;
    this.requestHelper = requestHelper;
  }

  @Override
  public SaveAddressRequest get() {
    // Construction and injection stay separate steps. The request's fields are set only after the
    // instance exists, and every get repeats both.
    SaveAddressRequest targetInstance = createSaveAddressRequest();
    configureSaveAddressRequest(targetInstance);
    return targetInstance;
  }

  private PreferencesStore createSessionHandler() {
    // Same recipe as the controller factory: the network module plus file and key-value storage
    // from the SDK module.
    PreferencesStore reference = PreferencesFactory.providePreferences(networkModule, ProvideFileStorage.provideFileStorage(appComponent), ProvideKeyValueStore.provideKeyValueStore(appComponent));
    return reference;
  }

  private SaveAddressRequest createSaveAddressRequest() {
    SaveAddressRequest saveAddressRequest = SaveAddressRequestCreator.create(createSessionHandler());
    return saveAddressRequest;
  }

  private SaveAddressRequest configureSaveAddressRequest(SaveAddressRequest target) {
    // ProvideRequestFactory here refers to the imported core class, not the same-named class in
    // this package. A single-type import shadows a type from the same package, so changing the
    // import would change which factory is called.
    RequestFieldSetter.setClientProvider(target, ProvideRequestFactory.provideRequestFactory(appComponent));
    // The decoder, body parser and error listener come from requestHelper. All the other services
    // below come from appComponent.
    RequestFieldSetter.setDecoder(target, PayloadDecoderProvider.providePayloadDecoder(requestHelper));
    RequestFieldSetter.setBodyParser(target, MultipartSplitterProvider.provideMultipartSplitter(requestHelper));
    RequestFieldSetter.setErrorListener(target, LoggerProvider.provideLogger(requestHelper));
    // Each setter pairs a target field with a specific SDK service, for example setEndpoint with
    // the alert service and setSession with the stream service. Reordering arguments across lines
    // would wire the wrong service into a field.
    com.mirovel.android.core.base.BaseControllerInjector.setConfig(target, ProvideSessionManager.provideSessionManager(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setRequestInfo(target, ProvideMarketService.provideMarketService(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setEndpoint(target, ProvideAlertService.provideAlertService(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setPresenter(target, ProvidePortfolioService.providePortfolioService(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setParser(target, ProvideTradeService.provideTradeService(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setQuery(target, ProvideQuoteService.provideQuoteService(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setPaging(target, ProvideWatchlistService.provideWatchlistService(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setSession(target, ProvideStreamService.provideStreamService(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setPreferences(target, ProvideFileStorage.provideFileStorage(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setLocalStorage(target, ProvideKeyValueStore.provideKeyValueStore(appComponent));
    com.mirovel.android.core.base.BaseControllerInjector.setDataProvider(target, ProvideSettings.provideSettings(appComponent));
    return target;
  }

  public static SaveAddressRequestFactory.SaveAddressRequestBuilder builder() {
    return new SaveAddressRequestFactory.SaveAddressRequestBuilder();
  }

  public static final class SaveAddressRequestBuilder {
    private CoreSdkModule appComponent;
    private CoreModule networkModule;
    private RequestModule requestHelper;

    private SaveAddressRequestBuilder() {
    }

    public SaveAddressRequestFactory.SaveAddressRequestBuilder setAppComponent(
        CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    public SaveAddressRequestFactory.SaveAddressRequestBuilder setNetworkModule(
        CoreModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);

      return this;
    }

    public SaveAddressRequestFactory.SaveAddressRequestBuilder setRequestHelper(
        RequestModule requestHelper) {
      this.requestHelper = Preconditions.checkNotNull(requestHelper);

      return this;
    }

    public SaveAddressRequestProvider build() {
      // appComponent is the only required module, and build throws if its setter was skipped.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);

      // When only setAppComponent was called, both the request module and the network module are
      // created fresh here.
      if (requestHelper == null) {
        this.requestHelper = new RequestModule();
      }
      if (networkModule == null) {
        this.networkModule = new CoreModule();
      }
      return new SaveAddressRequestFactory(
      appComponent,requestHelper,networkModule);
    }
  }
}
