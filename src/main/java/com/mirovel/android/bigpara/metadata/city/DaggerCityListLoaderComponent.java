/*
 * Builds CityListLoader instances from the core SDK module and a CityListModule. The builder
 * requires both: each setter rejects null, and build rejects one that was never set. get then
 * creates a new loader on each call, with a fresh request from the module and the module's
 * callback.
 */
package com.mirovel.android.bigpara.metadata.city;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class DaggerCityListLoaderComponent implements CityListLoaderProvider {
    private final CoreSdkModule appComponent;

    private final CityListModule module;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CityListLoader get() {
        // Each call creates a new request through CityListRequest.create, so two loaders never
        // share a request or its listener.
        return new CityListLoader(
                ProvideLogger.provideLogger(appComponent),
                CityListModule_ProvideRequestFactory.provideRequest(module),
                CityListModule_ProvideCallbackFactory.provideCallback(module));
    }

    private DaggerCityListLoaderComponent(CoreSdkModule appComponentParam, CityListModule moduleParam) {
        this.appComponent = appComponentParam;
        this.module = moduleParam;
    }

    public static final class Builder {
        private CoreSdkModule appComponent;

        private CityListModule module;

        /**
         * Throws if either setter was skipped, so get never works with a null module.
         */
        public CityListLoaderProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(module, CityListModule.class);
            return new DaggerCityListLoaderComponent(appComponent, module);
        }

        public Builder setModule(CityListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(CoreSdkModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        private Builder() {}
    }
}
