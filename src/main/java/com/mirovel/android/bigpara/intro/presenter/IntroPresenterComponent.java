/*
 * Builds IntroPresenter instances from three modules. The builder needs the SDK app component and
 * an IntroModule, and makes a default CoreModule when none is set. Each get call asks the
 * factories again for the preferences store, config cache, intro request, callback and helper, and
 * passes them to the presenter constructor. The preferences store and config cache are built from
 * the config module together with SDK providers.
 */
package com.mirovel.android.bigpara.intro.presenter;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import dagger.internal.Preconditions;
import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideSessionManager;

public final class IntroPresenterComponent implements IntroPresenterProvider {

    private final CoreSdkModule appComponent;
    private final CoreModule configModule;
    private final IntroModule introModule;

    /**
     * Combines the config module with the session manager, file storage and quote service that the
     * app component provides.
     */
    private ConfigCache getConfigCache() {
        return ConfigCacheFactory.provideConfigCache(configModule, ProvideSessionManager.provideSessionManager(appComponent),
                ProvideFileStorage.provideFileStorage(appComponent), ProvideQuoteService.provideQuoteService(appComponent));
    }

    /**
     * Combines the config module with the file storage and key-value store that the app component
     * provides.
     */
    private PreferencesStore getPreferencesStore() {
        return PreferencesFactory.providePreferences(configModule, ProvideFileStorage.provideFileStorage(appComponent),
                ProvideKeyValueStore.provideKeyValueStore(appComponent));
    }

    public static IntroPresenterComponentBuilder builder() {
        return new IntroPresenterComponentBuilder();
    }

    @Override
    public IntroPresenter get() {
        // The arguments follow the constructor's order; the intro request, callback and helper all
        // come from the IntroModule.
        return new IntroPresenter(getPreferencesStore(), getConfigCache(), ProvideLogger.provideLogger(appComponent),
                IntroRequestFactory.provideIntroRequest(introModule), CallbackFactory.provideCallback(introModule),
                PageManagerFactory.providePageManager(introModule), ProvideAlertService.provideAlertService(appComponent));
    }

    /**
     * Private, so components are created only by the builder's build.
     */
    private IntroPresenterComponent(CoreSdkModule appComponent, CoreModule configModule, IntroModule introModule) {
        this.appComponent = appComponent;
        this.configModule = configModule;
        this.introModule = introModule;
    }

    public static final class IntroPresenterComponentBuilder {

        private CoreSdkModule appComponent;
        private CoreModule configModule;
        private IntroModule introModule;

        private IntroPresenterComponentBuilder() {
        }

        /**
         * Throws if setAppComponent or setIntroModule was not called; only the config module has a
         * default.
         */
        public IntroPresenterProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            if (configModule == null) {
                this.configModule = new CoreModule();
            }
            Preconditions.checkBuilderRequirement(introModule, IntroModule.class);
            return new IntroPresenterComponent(appComponent, configModule, introModule);
        }

        public IntroPresenterComponentBuilder setAppComponent(CoreSdkModule appComponent) {
            // Dagger's null check rejects a null module here, so build later sees only set or
            // missing values.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public IntroPresenterComponentBuilder setConfigModule(CoreModule configModule) {
            this.configModule = Preconditions.checkNotNull(configModule);
            return this;
        }

        public IntroPresenterComponentBuilder setIntroModule(IntroModule introModule) {
            this.introModule = Preconditions.checkNotNull(introModule);
            return this;
        }
    }
}
