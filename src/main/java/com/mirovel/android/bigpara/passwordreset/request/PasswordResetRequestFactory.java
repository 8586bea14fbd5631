/*
 * Creates PasswordResetRequest instances and fills in their fields before handing them out. get
 * makes a bare instance through PasswordResetRequestModule, and injectMembers then sets its
 * fields. The client factory comes from the SDK module. The payload decoder, multipart splitter
 * and error logger come from the request module. The remaining base-controller fields come from
 * other services of the SDK module. The builder requires the SDK module but falls back to a new
 * RequestModule when none is given.
 */
package com.mirovel.android.bigpara.passwordreset.request;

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
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideStreamService;
import core.ProvideTradeService;
import core.ProvideWatchlistService;
import core.ProvideRequestFactory;

import dagger.internal.Preconditions;

public final class PasswordResetRequestFactory implements PasswordResetRequestProvider {
  /**
   * Shared by every instance this factory produces; each get calls its providers again.
   */
  private final CoreSdkModule service;

  private final RequestModule module;

  public static PasswordResetRequestFactoryBuilder builder() {
    return new PasswordResetRequestFactoryBuilder();
  }

  /**
   * Runs fifteen field setters in sequence, four through RequestFieldSetter and eleven through
   * BaseControllerInjector. It then returns the same object, so callers can use either the return
   * value or the argument.
   */
  private PasswordResetRequest injectMembers(PasswordResetRequest instance) {
    RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(service));
    RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(module));
    RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(module));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(module));
    BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(service));
    BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(service));
    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(service));
    BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(service));
    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(service));
    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(service));
    BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(service));
    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(service));
    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(service));
    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(service));
    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(service));
    return instance;
  }

  @Override
  public PasswordResetRequest get() {
    // Injection happens after construction, so the constructor must not rely on any injected
    // field; the protected no-argument constructor does nothing.
    PasswordResetRequest passwordResetRequest = PasswordResetRequestModule.provideRequest();
    injectMembers(passwordResetRequest);
    return passwordResetRequest;
  }

  private PasswordResetRequestFactory(CoreSdkModule service, RequestModule module) {
    this.service = service;
    this.module = module;
  }

  public static final class PasswordResetRequestFactoryBuilder {
    private CoreSdkModule service;

    private RequestModule module;

    private PasswordResetRequestFactoryBuilder() {
    }

    /**
     * Only the SDK module is mandatory, and leaving it out raises IllegalStateException; a missing
     * request module is replaced by a fresh default one.
     */
    public PasswordResetRequestProvider build() {
      Preconditions.checkBuilderRequirement(service, CoreSdkModule.class);
      if (module == null) {
        this.module = new RequestModule();
      }
      return new PasswordResetRequestFactory(service, module);
    }

    public PasswordResetRequestFactoryBuilder setService(CoreSdkModule service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Passing null throws at once rather than falling back to the default module in build.
     */
    public PasswordResetRequestFactoryBuilder setModule(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
