/*
 * Creates CountryListRequest instances and fills their inherited fields from the core SDK module
 * and a request module. get makes a bare request with the factory, then injectRequest sets fifteen
 * fields: three from the request module and twelve from SDK module providers. A request is
 * complete only after injectRequest has run. The builder requires the SDK module; if no request
 * module is given, it uses a new RequestModule. The class is package-private.
 */
package com.mirovel.android.bigpara.metadata.country;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

import core.CoreSdkModule;
import core.ProvideAlertService;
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
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

final class DaggerCountryListRequestComponent implements CountryListRequestProvider {

    private final CoreSdkModule appComponent;
    private final RequestModule requestModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CountryListRequest get() {
        // Each call returns a new request that has been injected on its own.
        return injectRequest(CountryListRequest_Factory.newInstance());
    }

    private DaggerCountryListRequestComponent(CoreSdkModule appComponentParam,
                                            RequestModule requestModuleParam) {
        this.appComponent = appComponentParam;
        this.requestModule = requestModuleParam;
    }

    private CountryListRequest injectRequest(CountryListRequest instance) {

        // The client provider comes from the SDK module; the next three setters use the request
        // module.
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory
                .provideRequestFactory(this.appComponent));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder
                (this.requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider
                .provideMultipartSplitter(this.requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(this
                .requestModule));

        // The remaining eleven base-controller fields all come from SDK module providers, called
        // again each time get runs.
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager
                (this.appComponent));
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService
                (this.appComponent));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService
                (this.appComponent));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService
                .providePortfolioService(this.appComponent));
        BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService
                (this.appComponent));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService
                (this.appComponent));
        BaseControllerInjector.setPaging(instance, ProvideWatchlistService
                .provideWatchlistService(this.appComponent));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService
                (this.appComponent));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage
                (this.appComponent));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore
                .provideKeyValueStore(this.appComponent));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(this
                .appComponent));

        return instance;
    }

    static final class Builder {

        private CoreSdkModule appComponent;

        private RequestModule requestModule;

        public CountryListRequestProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            // A missing request module is replaced with a new one, unlike the SDK module, which
            // must be set. CountryListRequest.create always sets it from the SDK.
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new DaggerCountryListRequestComponent(appComponent, requestModule);
        }

        public Builder setAppComponent(CoreSdkModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null, so the default in build applies only when this setter was never called.
         */
        public Builder setRequestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        private Builder() {}
    }
}
