package com.mirovel.android.bigpara.config;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;
import dagger.internal.Preconditions;
import sdk.market.mobile.core.MarketCoreModule;
import core.ProvideAlertService;
import sdk.market.mobile.core.ProvideAppInfo;
import core.ProvideMarketService;
import sdk.market.mobile.core.ProvideObjectStore;
import sdk.market.mobile.core.ProvidePortalPropertyStore;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideRequestFactory;
import core.ProvideSessionManager;
import sdk.market.mobile.core.ProvideStorage;
import core.ProvideStreamService;
import core.ProvideTradeService;

public final class ConfigComponent implements ConfigSupplier {

    private final MarketCoreModule appModule;
    private final CoreModule coreModule;
    private final RequestModule requestModule;

    private ConfigCache createConfigCache() {
        return ConfigCacheFactory.provideConfigCache(coreModule, ProvideAppInfo.provide(appModule),
                ProvideStorage.provide(appModule), ProvidePortalPropertyStore.provide(appModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    private Config injectConfig(Config config) {
        RequestFieldSetter.injectRequestFactory(config, ProvideRequestFactory.provide(appModule));
        RequestFieldSetter.injectLogger(config, LoggerProvider.provide(requestModule));
        RequestFieldSetter.injectMultipartSplitter(config, MultipartSplitterProvider.provide(requestModule));
        RequestFieldSetter.injectPayloadDecoder(config, PayloadDecoderProvider.provide(requestModule));
        BaseControllerInjector.injectAppInfo(config, ProvideAppInfo.provide(appModule));
        BaseControllerInjector.injectQuoteService(config, ProvideQuoteService.provide(appModule));
        BaseControllerInjector.injectStreamService(config, ProvideStreamService.provide(appModule));
        BaseControllerInjector.injectMarketService(config, ProvideMarketService.provide(appModule));
        BaseControllerInjector.injectSessionManager(config, ProvideSessionManager.provide(appModule));
        BaseControllerInjector.injectPortalPropertyStore(config, ProvidePortalPropertyStore.provide(appModule));
        BaseControllerInjector.injectAlertService(config, ProvideAlertService.provide(appModule));
        BaseControllerInjector.injectPortfolioService(config, ProvidePortfolioService.provide(appModule));
        BaseControllerInjector.injectStorage(config, ProvideStorage.provide(appModule));
        BaseControllerInjector.injectObjectStore(config, ProvideObjectStore.provide(appModule));
        BaseControllerInjector.injectTradeService(config, ProvideTradeService.provide(appModule));
        return config;
    }

    @Override
    public Config getConfig() {
        Config config = ConfigFactory.create(createConfigCache());
        injectConfig(config);
        return config;
    }

    private ConfigComponent(MarketCoreModule appModule, RequestModule requestModule, CoreModule coreModule) {
        this.appModule = appModule;
        this.coreModule = coreModule;
        this.requestModule = requestModule;
    }

    public static final class Builder {

        private MarketCoreModule appModule;
        private RequestModule requestModule;
        private CoreModule coreModule;

        public Builder setCoreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        public ConfigSupplier build() {
            Preconditions.checkBuilderRequirement(appModule, MarketCoreModule.class);
            if (requestModule == null) {
                requestModule = new RequestModule();
            }
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            return new ConfigComponent(appModule, requestModule, coreModule);
        }

        public Builder setAppModule(MarketCoreModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setRequestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        private Builder() {
        }
    }

}
