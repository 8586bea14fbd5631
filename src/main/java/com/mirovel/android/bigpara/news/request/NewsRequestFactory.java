/*
 * Builds ready-to-use NewsRequest objects from NewsRequestArgs, a CoreSdkModule and a
 * RequestModule. get() makes the bare request through NewsRequestCreator, with an empty list from
 * NewsListProvider, then fills its request and base-controller fields from providers backed by
 * those two modules. The builder requires args and component. If no RequestModule was set, it
 * falls back to a new default instance.
 */
package com.mirovel.android.bigpara.news.request;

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

public final class NewsRequestFactory implements NewsRequestSupplier {
    /**
     * These final fields are set once by the builder, so all requests from one factory share the
     * same number and modules.
     */
    private final NewsRequestArgs args;
    private final CoreSdkModule component;
    private final RequestModule helper;

    public static NewsRequestFactoryBuilder builder() {
        return new NewsRequestFactoryBuilder();
    }

    // Fills the fields of the request and its base controller.
    private NewsRequest injectNewsRequest(NewsRequest request) {
        RequestFieldSetter.setClientProvider(request, ProvideRequestFactory.provideRequestFactory(component));
        RequestFieldSetter.setErrorListener(request, LoggerProvider.provideLogger(helper));
        RequestFieldSetter.setDecoder(request, PayloadDecoderProvider.providePayloadDecoder(helper));
        RequestFieldSetter.setBodyParser(request, MultipartSplitterProvider.provideMultipartSplitter(helper));
        BaseControllerInjector.setEndpoint(request, ProvideAlertService.provideAlertService(component));
        BaseControllerInjector.setParser(request, ProvideTradeService.provideTradeService(component));
        BaseControllerInjector.setPaging(request, ProvideWatchlistService.provideWatchlistService(component));
        BaseControllerInjector.setSession(request, ProvideStreamService.provideStreamService(component));
        BaseControllerInjector.setDataProvider(request, ProvideSettings.provideSettings(component));
        BaseControllerInjector.setRequestInfo(request, ProvideMarketService.provideMarketService(component));
        BaseControllerInjector.setConfig(request, ProvideSessionManager.provideSessionManager(component));
        BaseControllerInjector.setPreferences(request, ProvideFileStorage.provideFileStorage(component));
        BaseControllerInjector.setQuery(request, ProvideQuoteService.provideQuoteService(component));
        BaseControllerInjector.setPresenter(request, ProvidePortfolioService.providePortfolioService(component));
        BaseControllerInjector.setLocalStorage(request, ProvideKeyValueStore.provideKeyValueStore(component));
        return request;
    }

    @Override
    public NewsRequest get() {
        // Injection happens after construction and before get() returns, so a request from this
        // method never reaches a caller with its fields unset.
        NewsRequest request = NewsRequestCreator.provideNewsRequest(NewsListProvider.provideNewsList(args), args.getNumber());
        injectNewsRequest(request);
        return request;
    }

    private NewsRequestFactory(NewsRequestArgs args, CoreSdkModule component, RequestModule helper) {
        this.args = args;
        this.component = component;
        this.helper = helper;
    }

    /**
     * Each setter returns the builder for chaining, and the setters can be called in any order
     * before build().
     */
    public static final class NewsRequestFactoryBuilder {
        private NewsRequestArgs args;
        private CoreSdkModule component;
        private RequestModule helper;

        public NewsRequestFactoryBuilder setComponent(CoreSdkModule component) {
            Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        /**
         * This setter is optional: it rejects null, but if it is skipped, build() supplies a
         * default.
         */
        public NewsRequestFactoryBuilder setHelper(RequestModule helper) {
            Preconditions.checkNotNull(helper);
            this.helper = helper;
            return this;
        }

        public NewsRequestFactoryBuilder setArgs(NewsRequestArgs args) {
            Preconditions.checkNotNull(args);
            this.args = args;
            return this;
        }

        /**
         * Throws if args or component is missing. A missing helper is replaced by a new
         * RequestModule, so a request built without setHelper uses that default module rather than
         * the SDK's request manager.
         */
        public NewsRequestSupplier build() {
            Preconditions.checkBuilderRequirement(args, NewsRequestArgs.class);
            Preconditions.checkBuilderRequirement(component, CoreSdkModule.class);
            if (helper == null) {
                helper = new RequestModule();
            }
            return new NewsRequestFactory(args, component, helper);
        }

        private NewsRequestFactoryBuilder() {}
    }
}
