/*
 * Wires a Config together with its dependencies. The Builder collects a required CoreSdkModule
 * plus a RequestModule and a CoreModule. getConfig makes a fresh ConfigCache from the CoreModule
 * and app-module services and wraps it in a new Config through ConfigFactory. It then fills that
 * Config's request and controller fields through static setter helpers. Nothing is cached, so each
 * getConfig call yields a new Config backed by a new ConfigCache.
 */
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
import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideMarketService;
import core.ProvideKeyValueStore;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideRequestFactory;
import core.ProvideSessionManager;
import core.ProvideFileStorage;
import core.ProvideStreamService;
import core.ProvideTradeService;
import core.ProvideWatchlistService;

public final class ConfigComponent implements ConfigSupplier {

    private final CoreSdkModule appModule;
    private final CoreModule coreModule;
    private final RequestModule requestModule;

    /**
     * The session manager is passed as the cache's AppInfo and file storage as its Storage. The
     * quote service is passed as the PortalPropertyStore, whose server extras reach the
     * ConfigCache constructor.
     */
    private ConfigCache createConfigCache() {
        return ConfigCacheFactory.provideConfigCache(coreModule, ProvideSessionManager.provideSessionManager(appModule),
                ProvideFileStorage.provideFileStorage(appModule), ProvideQuoteService.provideQuoteService(appModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the request-side fields first: client, error logger, body parser and decoder.
     * Controller fields then follow from app-module services. Each value is fetched from its
     * provider at call time, and the same config object is returned.
     */
    private Config injectConfig(Config config) {
        RequestFieldSetter.setClientProvider(config, ProvideRequestFactory.provideRequestFactory(appModule));
        RequestFieldSetter.setErrorListener(config, LoggerProvider.provideLogger(requestModule));
        RequestFieldSetter.setBodyParser(config, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
        RequestFieldSetter.setDecoder(config, PayloadDecoderProvider.providePayloadDecoder(requestModule));
        BaseControllerInjector.setConfig(config, ProvideSessionManager.provideSessionManager(appModule));
        BaseControllerInjector.setQuery(config, ProvideQuoteService.provideQuoteService(appModule));
        BaseControllerInjector.setSession(config, ProvideStreamService.provideStreamService(appModule));
        BaseControllerInjector.setRequestInfo(config, ProvideMarketService.provideMarketService(appModule));
        BaseControllerInjector.setConfig(config, ProvideSessionManager.provideSessionManager(appModule));
        BaseControllerInjector.setQuery(config, ProvideQuoteService.provideQuoteService(appModule));
        BaseControllerInjector.setEndpoint(config, ProvideAlertService.provideAlertService(appModule));
        BaseControllerInjector.setPresenter(config, ProvidePortfolioService.providePortfolioService(appModule));
        BaseControllerInjector.setPreferences(config, ProvideFileStorage.provideFileStorage(appModule));
        BaseControllerInjector.setLocalStorage(config, ProvideKeyValueStore.provideKeyValueStore(appModule));
        BaseControllerInjector.setParser(config, ProvideTradeService.provideTradeService(appModule));
        BaseControllerInjector.setPaging(config, ProvideWatchlistService.provideWatchlistService(appModule));
        return config;
    }

    @Override
    public Config getConfig() {
        // Creation must come before injection because the setters act on an existing instance;
        // callers receive it already populated.
        Config config = ConfigFactory.create(createConfigCache());
        injectConfig(config);
        return config;
    }

    private ConfigComponent(CoreSdkModule appModule, RequestModule requestModule, CoreModule coreModule) {
        this.appModule = appModule;
        this.coreModule = coreModule;
        this.requestModule = requestModule;
    }

    public static final class Builder {

        private CoreSdkModule appModule;
        private RequestModule requestModule;
        private CoreModule coreModule;

        /**
         * checkNotNull rejects null at once, so a null module fails here rather than being
         * replaced by a default in build.
         */
        public Builder setCoreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * Only the app module is mandatory: checkBuilderRequirement fails when setAppModule was
         * never called. The other two modules fall back to new instances. Omitting setCoreModule
         * therefore gives this component its own CoreModule, and with it a separate
         * PreferencesStore, rather than the one held by CoreHolder.
         */
        public ConfigSupplier build() {
            Preconditions.checkBuilderRequirement(appModule, CoreSdkModule.class);
            if (requestModule == null) {
                requestModule = new RequestModule();
            }
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            return new ConfigComponent(appModule, requestModule, coreModule);
        }

        public Builder setAppModule(CoreSdkModule appModule) {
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
