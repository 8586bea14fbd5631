package com.mirovel.android.bigpara.hurpass.register.request;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

import dagger.internal.Preconditions;
import sdk.core.app.di.CoreComponent;
import core.ProvideAlertService;
import sdk.core.app.di.ProvideAppCache;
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

public final class RegisterRequestComponent implements RegisterRequestProvider {

    private final CoreComponent appComponent;
    private final RequestModule requestModule;

    public static RegisterRequestComponentBuilder builder() {
        return new RegisterRequestComponentBuilder();
    }

    // Fills the request's fields from the app component and the request module
    private RegisterRequest injectRegisterRequest(RegisterRequest instance) {
        RequestFieldSetter.injectRequestFactory(instance, ProvideRequestFactory.provide(appComponent));
        RequestFieldSetter.injectLogger(instance, LoggerProvider.provide(requestModule));
        RequestFieldSetter.injectMultipartSplitter(instance, MultipartSplitterProvider.provide(requestModule));
        RequestFieldSetter.injectPayloadDecoder(instance, PayloadDecoderProvider.provide(requestModule));
        BaseControllerInjector.injectAlertService(instance, ProvideAlertService.provide(appComponent));
        BaseControllerInjector.injectSettings(instance, ProvideSettings.provide(appComponent));
        BaseControllerInjector.injectAppCache(instance, ProvideAppCache.provide(appComponent));
        BaseControllerInjector.injectQuoteService(instance, ProvideQuoteService.provide(appComponent));
        BaseControllerInjector.injectMarketService(instance, ProvideMarketService.provide(appComponent));
        BaseControllerInjector.injectSessionManager(instance, ProvideSessionManager.provide(appComponent));
        BaseControllerInjector.injectPortfolioService(instance, ProvidePortfolioService.provide(appComponent));
        BaseControllerInjector.injectStreamService(instance, ProvideStreamService.provide(appComponent));
        BaseControllerInjector.injectKeyValueStore(instance, ProvideKeyValueStore.provide(appComponent));
        BaseControllerInjector.injectFileStorage(instance, ProvideFileStorage.provide(appComponent));
        BaseControllerInjector.injectTradeService(instance, ProvideTradeService.provide(appComponent));
        return instance;
    }

    @Override
    public RegisterRequest get() {
        RegisterRequest instance = RegisterRequestFactory.newInstance();
        injectRegisterRequest(instance);
        return instance;
    }

    private RegisterRequestComponent(CoreComponent appComponent, RequestModule requestModule) {
        this.appComponent = appComponent;
        this.requestModule = requestModule;
    }

    public static final class RegisterRequestComponentBuilder {

        private CoreComponent appComponent;
        private RequestModule requestModule;

        private RegisterRequestComponentBuilder() {
        }

        public RegisterRequestProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new RegisterRequestComponent(appComponent, requestModule);
        }

        public RegisterRequestComponentBuilder setAppComponent(CoreComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RegisterRequestComponentBuilder setRequestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }
    }
}
