/*
 * Builds AppCore instances from a CoreModule and a CoreSdkModule. get() asks the CoreModule for
 * its preferences store, bound to the app module's file storage, and for a new ConfigCache backed
 * by the session manager, file storage and quote service. CoreModule keeps a single
 * PreferencesStore. Every get() on the same CoreModule therefore returns that shared store with
 * its storage reassigned, while the ConfigCache is new each time.
 */
package com.mirovel.android.bigpara.core;

import dagger.internal.Preconditions;
import core.CoreSdkModule;
import core.ProvideSessionManager;
import core.ProvideKeyValueStore;
import core.ProvideQuoteService;
import core.ProvideFileStorage;

public final class AppCoreFactory implements AppCoreProvider {

    private final CoreSdkModule appModule;
    private final CoreModule coreModule;

    /**
     * File storage becomes the Storage the store reads and writes; the key-value store fills the
     * ObjectStore parameter.
     */
    private PreferencesStore providePreferences() {
        return PreferencesFactory.providePreferences(coreModule, ProvideFileStorage.provideFileStorage(appModule),
                ProvideKeyValueStore.provideKeyValueStore(appModule));
    }

    private ConfigCache createConfigCache() {
        return ConfigCacheFactory.provideConfigCache(coreModule, ProvideSessionManager.provideSessionManager(appModule),
                ProvideFileStorage.provideFileStorage(appModule), ProvideQuoteService.provideQuoteService(appModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AppCore get() {
        return new AppCore(providePreferences(), createConfigCache());
    }

    private AppCoreFactory(CoreModule coreModule, CoreSdkModule appModule) {
        this.appModule = appModule;
        this.coreModule = coreModule;
    }

    public static final class Builder {

        private CoreModule coreModule;
        private CoreSdkModule appModule;

        public Builder setCoreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * A missing CoreModule defaults to a new one, but a missing app module makes
         * checkBuilderRequirement fail.
         */
        public AppCoreProvider build() {
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            Preconditions.checkBuilderRequirement(appModule, CoreSdkModule.class);
            return new AppCoreFactory(coreModule, appModule);
        }

        public Builder setAppModule(CoreSdkModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        private Builder() {
        }
    }
}
