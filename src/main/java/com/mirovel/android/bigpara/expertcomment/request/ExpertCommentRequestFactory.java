/*
 * Builds ExpertCommentRequest instances from an ExpertCommentRequestModule, a CoreSdkModule and a
 * RequestModule. get first constructs the request with a new parser and the module's number.
 * injectMembers then fills its inherited fields with services taken from the other two modules,
 * and the request is returned only after both steps. The Builder requires the app module and the
 * module, and creates a RequestModule itself when none was given.
 */
package com.mirovel.android.bigpara.expertcomment.request;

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

public final class ExpertCommentRequestFactory implements ExpertCommentRequestProvider {
  private final ExpertCommentRequestModule module;

  private final CoreSdkModule appModule;

  private final RequestModule requestModule;

  private ExpertCommentRequestFactory(
      ExpertCommentRequestModule module,
      CoreSdkModule appModule,
      RequestModule requestModule) {
    this.module = module;
    this.appModule = appModule;
    this.requestModule = requestModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ExpertCommentRequest get() {
    // Each get call yields a fresh request and a fresh ArticleListParser, so parsed articles are
    // not shared between requests.
    ExpertCommentRequest instance =
        ProvideExpertCommentRequestFactory.proxyProvideRequest(
            ProvideArticleListParserFactory.proxyProvideParser(module),
            module.getNumber());
    injectMembers(instance);
    return instance;
  }

  /**
   * Each field is set through a static setter. The RequestFieldSetter calls take one value from
   * appModule and three from requestModule, and every BaseControllerInjector call takes its value
   * from appModule. The pairing of provider to setter is fixed here, so a change on either side
   * has to be mirrored in this list.
   */
  private ExpertCommentRequest injectMembers(ExpertCommentRequest instance) {
    RequestFieldSetter.setClientProvider(
        instance, ProvideRequestFactory.provideRequestFactory(appModule));
    RequestFieldSetter.setDecoder(
        instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(
        instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
    BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appModule));
    BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appModule));
    BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appModule));
    BaseControllerInjector.setPresenter(
        instance, ProvidePortfolioService.providePortfolioService(appModule));
    BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(appModule));
    BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appModule));
    BaseControllerInjector.setPaging(
        instance, ProvideWatchlistService.provideWatchlistService(appModule));
    BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appModule));
    BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appModule));
    BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appModule));
    BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appModule));
    return instance;
  }

  public static final class Builder {
    private ExpertCommentRequestModule module;

    private CoreSdkModule appModule;

    private RequestModule requestModule;

    private Builder() {}

    public ExpertCommentRequestProvider build() {
      // appModule is checked first, so when both it and module are missing, the error names
      // CoreSdkModule.
      Preconditions.checkBuilderRequirement(appModule, CoreSdkModule.class);
      // An unset requestModule is replaced by a new RequestModule instead of failing.
      // ExpertCommentRequest.create always sets one, so this default applies only to other
      // callers.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(module, ExpertCommentRequestModule.class);
      return new ExpertCommentRequestFactory(module, appModule, requestModule);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so a null argument fails at the call
     * rather than at build.
     */
    public Builder setModule(ExpertCommentRequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppModule(CoreSdkModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setRequestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }
  }
}
