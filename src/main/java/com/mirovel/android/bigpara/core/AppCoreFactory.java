package com.mirovel.android.bigpara.core;

import dagger.internal.Preconditions;
import sdk.market.mobile.core.MarketCoreModule;
import sdk.market.mobile.core.ProvideAppInfo;
import sdk.market.mobile.core.ProvideObjectStore;
import sdk.market.mobile.core.ProvidePortalPropertyStore;
import sdk.market.mobile.core.ProvideStorage;

public final class AppCoreFactory implements AppCoreProvider {

    private final MarketCoreModule appModule;
    private final CoreModule coreModule;

    private PreferencesStore providePreferences() {
        return PreferencesFactory.providePreferences(coreModule, ProvideStorage.provide(appModule),
                ProvideObjectStore.provide(appModule));
    }

    private ConfigCache createConfigCache() {
        return ConfigCacheFactory.provideConfigCache(coreModule, ProvideAppInfo.provide(appModule),
                ProvideStorage.provide(appModule), ProvidePortalPropertyStore.provide(appModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AppCore get() {
        return new AppCore(providePreferences(), createConfigCache());
    }

    private AppCoreFactory(CoreModule coreModule, MarketCoreModule appModule) {
        this.appModule = appModule;
        this.coreModule = coreModule;
    }

    public static final class Builder {

        private CoreModule coreModule;
        private MarketCoreModule appModule;

        public Builder setCoreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        public AppCoreProvider build() {
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            Preconditions.checkBuilderRequirement(appModule, MarketCoreModule.class);
            return new AppCoreFactory(coreModule, appModule);
        }

        public Builder setAppModule(MarketCoreModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        private Builder() {
        }
    }
}
