package com.mirovel.android.bigpara.news.comment.request;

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

public final class DaggerCommentDetailRequestComponent implements CommentDetailRequestComponent {

    private final CoreSdkModule appComponent;
    private final RequestModule requestModule;
    private final CommentDetailRequestModule module;

    public static CommentDetailRequestComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public ExpertCommentDetailRequest get() {
        return injectRequest(new ExpertCommentDetailRequest(module.getId()));
    }

    private DaggerCommentDetailRequestComponent(CoreSdkModule appComponentParam,
                                                RequestModule requestModuleParam,
                                                CommentDetailRequestModule moduleParam) {
        this.appComponent = appComponentParam;
        this.requestModule = requestModuleParam;
        this.module = moduleParam;
    }

    private ExpertCommentDetailRequest injectRequest(ExpertCommentDetailRequest instance) {
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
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

    private static final class Builder implements CommentDetailRequestComponent.Builder {

        private CoreSdkModule appComponent;
        private RequestModule requestModule;
        private CommentDetailRequestModule module;

        @Override
        public CommentDetailRequestProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(requestModule, RequestModule.class);
            Preconditions.checkBuilderRequirement(module, CommentDetailRequestModule.class);
            return new DaggerCommentDetailRequestComponent(appComponent, requestModule, module);
        }

        @Override
        public Builder setModule(CommentDetailRequestModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(CoreSdkModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setRequestDependency(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }
    }
}
