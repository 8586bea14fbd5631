/*
 * Creates ContactUsRequest instances and fills their base-class dependencies by field injection.
 * get() makes a bare request through ContactUsRequestCreator and passes it through
 * injectContactUsRequest. The request module supplies three of the values, and the app component
 * supplies the other twelve. The builder needs the app component, and a missing request module is
 * replaced by a new RequestModule.
 */
package com.mirovel.android.bigpara.contactus;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

import dagger.internal.Preconditions;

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

public final class ContactUsRequestComponent implements ContactUsRequestProvider {
  private final CoreSdkModule appComponent;

  private final RequestModule requestModule;

  private ContactUsRequestComponent(CoreSdkModule appComponent, RequestModule requestModule) {

    this.appComponent = appComponent;
    this.requestModule = requestModule;
  }

  public static ContactUsRequestComponentBuilder builder() {
    return new ContactUsRequestComponentBuilder();
  }

  /**
   * These values are set only here, so a request must come from get(), not from
   * ContactUsRequestCreator alone, to carry them. Each setter takes the exact provider paired with
   * it below. Keep those pairings as written, and do not infer them from the names.
   */
  private ContactUsRequest injectContactUsRequest(ContactUsRequest instance) {
    // This client value comes from the app component, while the three setters after it take theirs
    // from the request module.
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
    // The eleven controller setters from here on all take their values from the app component.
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
  public ContactUsRequest get() {
    // A new request on each call. ContactUsModule.createRequest reaches this through
    // ContactUsRequest.create, so every presenter gets its own request.
    return injectContactUsRequest(ContactUsRequestCreator.newRequest());
  }


  public static final class ContactUsRequestComponentBuilder {
    private CoreSdkModule appComponent;

    private RequestModule requestModule;

    private ContactUsRequestComponentBuilder() {
    }

    public ContactUsRequestProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      // requestModule is optional here, unlike appComponent. ContactUsRequest.create always sets
      // it, and any other caller gets a default.
      if (requestModule == null) {
       this.requestModule = new RequestModule();
      }
      return new ContactUsRequestComponent(appComponent, requestModule);
    }

    public ContactUsRequestComponentBuilder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ContactUsRequestComponentBuilder setRequestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }
  }
}
