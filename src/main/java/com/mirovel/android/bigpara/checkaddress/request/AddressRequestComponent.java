/*
 * Dagger-style component that builds AddressCheckRequest instances and injects their request
 * infrastructure. The Builder requires the SDK module and falls back to fresh defaults for the
 * RequestModule and CoreModule when they are unset. Each get creates a request around a
 * PreferencesStore derived from the CoreModule and the SDK's storage. injectMembers then fills in
 * the client, decoder, body parser, error listener and the remaining BaseController fields before
 * the request is returned.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;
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

public final class AddressRequestComponent implements AddressRequestFactory {

    public static final class Builder {

        private RequestModule requestModule;
        private CoreSdkModule appComponent;
        private CoreModule coreModule;

        private Builder() {
        }

        public AddressRequestFactory build() {
            // Only the SDK module is mandatory; build fails when it was never set, while the other
            // two modules fall back to new defaults.
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            return new AddressRequestComponent(
                    this.appComponent, this.requestModule, this.coreModule);
        }


        public Builder setAppComponent(CoreSdkModule appComponent) {
            // checkNotNull rejects null, so a setter can't be used to reset a module back to its
            // default.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


        public Builder setRequestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        public Builder setCoreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private final CoreSdkModule appComponent;
    private final CoreModule coreModule;
    private final RequestModule requestModule;

    /**
     * Each call yields a new, separately injected request, so a listener set on one instance does
     * not carry over to the next.
     */
    @Override
    public AddressCheckRequest get() {
        return injectMembers(ProvideAddressRequestFactory.provideAddressRequest(this.createDependencies()));
    }

    /**
     * Sets every injected field on the given request in place and returns that same object. The
     * decoder, body parser and error listener come from the RequestModule; all other fields come
     * from the SDK module.
     */
    private AddressCheckRequest injectMembers(AddressCheckRequest instance) {
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(
                this.appComponent));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(this.requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(
                this.requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(this.requestModule));
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(this.appComponent));
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(
                this.appComponent));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(this.appComponent));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(
                this.appComponent));
        BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(this.appComponent));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(this.appComponent));
        BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(
                this.appComponent));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(this.appComponent));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(this.appComponent));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(
                this.appComponent));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(this.appComponent));
        return instance;
    }

    /**
     * The store combines the CoreModule with the SDK's file and key-value storage and is passed to
     * the request's constructor.
     */
    private PreferencesStore createDependencies(){
        return PreferencesFactory.providePreferences(this.coreModule,
                ProvideFileStorage.provideFileStorage(this.appComponent),
                ProvideKeyValueStore.provideKeyValueStore(this.appComponent));
    }

    /**
     * Private, so instances come only from Builder.build after its required-module check.
     */
    private AddressRequestComponent(CoreSdkModule appComponent, RequestModule requestModule,
        CoreModule coreModule) {
        this.appComponent = appComponent;
        this.coreModule = coreModule;
        this.requestModule = requestModule;
    }
}
