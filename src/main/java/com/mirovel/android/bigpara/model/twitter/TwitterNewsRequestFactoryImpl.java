/*
 * Assembles ready-to-run TwitterTimelineRequest objects for the TwitterTimelineRequestFactory
 * contract from three dependency modules. The builder collects the modules.
 * createTimelineRequest() then obtains a ConfigCache, constructs the request through
 * TwitterTimelineRequestFactoryProvider.newInstance, and injects the request plumbing and the
 * controller's collaborators before returning it. No instance is kept between calls, and each call
 * repeats every step.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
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

import dagger.internal.Preconditions;

public final class TwitterNewsRequestFactoryImpl implements TwitterTimelineRequestFactory {
  /**
   * Mandatory; it supplies every app service used in createSettings and injectMembers.
   */
  private final CoreSdkModule appComponent;

  /**
   * Handed to ConfigCacheFactory; the builder makes a default one when none is set.
   */
  private final CoreModule serviceModule;

  /**
   * Supplies the decoder, the multipart splitter and the logger placed on each request; the
   * builder defaults it the same way as serviceModule.
   */
  private final RequestModule requestModule;

  /**
   * Runs on each createTimelineRequest(). It combines serviceModule with appComponent's session
   * manager, file storage and quote service into a ConfigCache.
   */
  private ConfigCache createSettings() {
    return ConfigCacheFactory.provideConfigCache(serviceModule, ProvideSessionManager.provideSessionManager(appComponent), ProvideFileStorage.provideFileStorage(appComponent), ProvideQuoteService.provideQuoteService(appComponent));
  }

  /**
   * Creates a new builder of TwitterNewsRequestFactoryImpl factories.
   */
  public static TwitterNewsRequestFactoryBuilder builder() {
    return new TwitterNewsRequestFactoryBuilder();
  }

  /**
   * First sets four request-level fields via RequestFieldSetter from requestModule and
   * appComponent. Then it sets eleven BaseController fields via BaseControllerInjector from
   * appComponent. It mutates and returns the same instance, so a caller may ignore the return
   * value, as createTimelineRequest does.
   */
  private TwitterTimelineRequest injectMembers(TwitterTimelineRequest instance) {
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));

    BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appComponent));
    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appComponent));
    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appComponent));
    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appComponent));
    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appComponent));
    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appComponent));
    BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appComponent));
    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appComponent));
    BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(appComponent));
    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(appComponent));
    BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(appComponent));
    return instance;
  }

  @Override
  public TwitterTimelineRequest createTimelineRequest() {
    // Injection follows construction, so nothing the constructor runs can rely on the injected
    // fields.
    TwitterTimelineRequest instance = TwitterTimelineRequestFactoryProvider.newInstance(createSettings());
    injectMembers(instance);
    return instance;
  }

  /**
   * Reachable only through the builder, which ensures appComponent is non-null and fills in the
   * other two modules.
   */
  private TwitterNewsRequestFactoryImpl(CoreSdkModule appComponent,
      RequestModule requestModule,
      CoreModule serviceModule) {
    this.appComponent = appComponent;
    this.serviceModule = serviceModule;
    this.requestModule = requestModule;
  }

  /**
   * Setters reject null immediately through Preconditions.checkNotNull; leaving a setter uncalled
   * is how a default module is chosen.
   */
  public static final class TwitterNewsRequestFactoryBuilder {
    private CoreSdkModule appComponent;

    private RequestModule requestModule;

    private CoreModule serviceModule;

    private TwitterNewsRequestFactoryBuilder() {
    }

    public TwitterNewsRequestFactoryBuilder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TwitterNewsRequestFactoryBuilder setRequestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public TwitterNewsRequestFactoryBuilder setServiceModule(CoreModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Fails through checkBuilderRequirement when appComponent was never set. Missing modules get
     * new default instances stored in the builder, so a second build() shares them with the first
     * factory.
     */
    public TwitterTimelineRequestFactory build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new CoreModule();
      }
      return new TwitterNewsRequestFactoryImpl(appComponent, requestModule, serviceModule);
    }
  }
}
