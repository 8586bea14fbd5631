package com.mirovel.android.bigpara.intro.presenter;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import dagger.internal.Preconditions;
import sdk.core.app.di.CoreComponent;
import core.ProvideAlertService;
import sdk.core.app.di.ProvideAppCache;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import sdk.core.app.di.ProvideRequestExecutor;
import core.ProvideSessionManager;

public final class IntroPresenterComponent implements IntroPresenterProvider {

    private final CoreComponent appComponent;
    private final CoreModule configModule;
    private final IntroModule introModule;

    private ConfigCache getConfigCache() {
        return ConfigCacheFactory.provide(configModule, ProvideAlertService.provide(appComponent),
                ProvideKeyValueStore.provide(appComponent), ProvideSessionManager.provide(appComponent));
    }

    private PreferencesStore getPreferencesStore() {
        return PreferencesFactory.provide(configModule, ProvideKeyValueStore.provide(appComponent),
                ProvideFileStorage.provide(appComponent));
    }

    public static IntroPresenterComponentBuilder builder() {
        return new IntroPresenterComponentBuilder();
    }

    @Override
    public IntroPresenter get() {
        return new IntroPresenter(getPreferencesStore(), getConfigCache(), ProvideRequestExecutor.provide(appComponent),
                IntroRequestFactory.provideIntroRequest(introModule), CallbackFactory.provideCallback(introModule),
                PageManagerFactory.providePageManager(introModule), ProvideAppCache.provide(appComponent));
    }

    private IntroPresenterComponent(CoreComponent appComponent, CoreModule configModule, IntroModule introModule) {
        this.appComponent = appComponent;
        this.configModule = configModule;
        this.introModule = introModule;
    }

    public static final class IntroPresenterComponentBuilder {

        private CoreComponent appComponent;
        private CoreModule configModule;
        private IntroModule introModule;

        private IntroPresenterComponentBuilder() {
        }

        public IntroPresenterProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
            if (configModule == null) {
                this.configModule = new CoreModule();
            }
            Preconditions.checkBuilderRequirement(introModule, IntroModule.class);
            return new IntroPresenterComponent(appComponent, configModule, introModule);
        }

        public IntroPresenterComponentBuilder setAppComponent(CoreComponent appComponent) {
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
