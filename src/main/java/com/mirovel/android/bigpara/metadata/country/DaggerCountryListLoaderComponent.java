/*
 * Builds CountryListLoader instances from the core SDK module and a CountryListModule. The builder
 * requires both: each setter rejects null, and build rejects one that was never set. get then
 * creates a new loader on each call, with a fresh request from the module and the module's
 * callback.
 */
package com.mirovel.android.bigpara.metadata.country;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class DaggerCountryListLoaderComponent implements CountryListLoaderProvider {
    private final CoreSdkModule appComponent;

    private final CountryListModule module;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CountryListLoader get() {
        // Each call creates a new request through CountryListRequest.create, so two loaders never
        // share a request or its listener.
        return new CountryListLoader(
                ProvideLogger.provideLogger(appComponent),
                CountryListModule_ProvideRequestFactory.provideRequest(module),
                CountryListModule_ProvideCallbackFactory.provideCallback(module));
    }

    private DaggerCountryListLoaderComponent(CoreSdkModule appComponentParam, CountryListModule moduleParam) {
        this.appComponent = appComponentParam;
        this.module = moduleParam;
    }

    public static final class Builder {
        private CoreSdkModule appComponent;

        private CountryListModule module;

        /**
         * Throws if either setter was skipped, so get never works with a null module.
         */
        public CountryListLoaderProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(module, CountryListModule.class);
            return new DaggerCountryListLoaderComponent(appComponent, module);
        }

        public Builder setModule(CountryListModule module) {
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
