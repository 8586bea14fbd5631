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
    private final NewsRequestArgs args;
    private final CoreSdkModule component;
    private final RequestModule helper;

    public static NewsRequestFactoryBuilder builder() {
        return new NewsRequestFactoryBuilder();
    }

    // Fills the fields of the request and its base controller.
    private NewsRequest injectNewsRequest(NewsRequest request) {
        RequestFieldSetter.setRequestFactory(request, ProvideRequestFactory.provideRequestFactory(component));
        RequestFieldSetter.setLogger(request, LoggerProvider.from(helper));
        RequestFieldSetter.setPayloadDecoder(request, PayloadDecoderProvider.from(helper));
        RequestFieldSetter.setMultipartSplitter(request, MultipartSplitterProvider.from(helper));
        BaseControllerInjector.injectAlertService(request, ProvideAlertService.provideAlertService(component));
        BaseControllerInjector.injectTradeService(request, ProvideTradeService.provideTradeService(component));
        BaseControllerInjector.injectWatchlistService(request, ProvideWatchlistService.provideWatchlistService(component));
        BaseControllerInjector.injectStreamService(request, ProvideStreamService.provideStreamService(component));
        BaseControllerInjector.injectSettings(request, ProvideSettings.provideSettings(component));
        BaseControllerInjector.injectMarketService(request, ProvideMarketService.provideMarketService(component));
        BaseControllerInjector.injectSessionManager(request, ProvideSessionManager.provideSessionManager(component));
        BaseControllerInjector.injectFileStorage(request, ProvideFileStorage.provideFileStorage(component));
        BaseControllerInjector.injectQuoteService(request, ProvideQuoteService.provideQuoteService(component));
        BaseControllerInjector.injectPortfolioService(request, ProvidePortfolioService.providePortfolioService(component));
        BaseControllerInjector.injectKeyValueStore(request, ProvideKeyValueStore.provideKeyValueStore(component));
        return request;
    }

    @Override
    public NewsRequest get() {
        NewsRequest request = NewsRequestCreator.provideNewsRequest(NewsListProvider.provideNewsList(args), args.getNumber());
        injectNewsRequest(request);
        return request;
    }

    private NewsRequestFactory(NewsRequestArgs args, CoreSdkModule component, RequestModule helper) {
        this.args = args;
        this.component = component;
        this.helper = helper;
    }

    public static final class NewsRequestFactoryBuilder {
        private NewsRequestArgs args;
        private CoreSdkModule component;
        private RequestModule helper;

        public NewsRequestFactoryBuilder setComponent(CoreSdkModule component) {
            Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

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
