package com.mirovel.android.bigpara.metadata.city;

import core.di.app.providers.CoreComponent;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class DaggerCityListLoaderComponent implements CityListLoaderProvider {
    private final CoreComponent appComponent;

    private final CityListModule module;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CityListLoader get() {
        return new CityListLoader(
                ProvideLogger.provideLogger(appComponent),
                CityListModule_ProvideRequestFactory.provideRequest(module),
                CityListModule_ProvideCallbackFactory.provideCallback(module));
    }

    private DaggerCityListLoaderComponent(CoreComponent appComponentParam, CityListModule moduleParam) {
        this.appComponent = appComponentParam;
        this.module = moduleParam;
    }

    public static final class Builder {
        private CoreComponent appComponent;

        private CityListModule module;

        public CityListLoaderProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(module, CityListModule.class);
            return new DaggerCityListLoaderComponent(appComponent, module);
        }

        public Builder setModule(CityListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(CoreComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        private Builder() {}
    }
}
