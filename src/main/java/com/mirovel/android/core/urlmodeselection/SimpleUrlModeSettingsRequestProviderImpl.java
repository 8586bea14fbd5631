/*
 * Builds settings requests and fills in their dependencies by hand from two modules. A builder
 * collects a CoreSdkModule, which is required, and a RequestModule, which defaults to a new
 * instance. build then creates a provider that holds both modules. Each createRequest call makes a
 * new request through the factory and passes it to injectRequest, which sets all of its
 * collaborators. The returned request then only needs its parameters and listener set.
 */
package com.mirovel.android.core.urlmodeselection;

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

public final class SimpleUrlModeSettingsRequestProviderImpl implements SimpleUrlModeSettingsRequestProvider {
    /**
     * Source of the client provider and of every BaseControllerInjector field; it is always
     * non-null when the provider is made through the builder.
     */
    private final CoreSdkModule applicationComponent;

    /**
     * Source of the decoder, body parser and error listener.
     */
    private final RequestModule requestModule;

    private SimpleUrlModeSettingsRequestProviderImpl(RequestModule requestModuleParam, CoreSdkModule applicationComponentParam) {
        applicationComponent = applicationComponentParam;
        requestModule = requestModuleParam;
    }

    public static SimpleUrlModeSettingsRequestProviderBuilder builder() {
        return new SimpleUrlModeSettingsRequestProviderBuilder();
    }

    /**
     * Sets fields on the given instance in place and returns that same instance. The client
     * provider and all BaseControllerInjector fields come from the application component. The
     * decoder, body parser and error listener come from the request module.
     */
    private SimpleUrlModeSettingsRequest injectRequest(SimpleUrlModeSettingsRequest instance) {
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(applicationComponent));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(applicationComponent));
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(applicationComponent));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(applicationComponent));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(applicationComponent));
        BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(applicationComponent));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(applicationComponent));
        BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(applicationComponent));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(applicationComponent));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(applicationComponent));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(applicationComponent));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(applicationComponent));
        return instance;
    }

    @Override
    public SimpleUrlModeSettingsRequest createRequest() {
        // A new instance is made on every call, so two callers never receive the same request
        // object.
        SimpleUrlModeSettingsRequest newRequest = SimpleUrlModeSettingsRequestFactory.create();
        injectRequest(newRequest);
        return newRequest;
    }

    public static final class SimpleUrlModeSettingsRequestProviderBuilder {
        private CoreSdkModule applicationComponent;

        private RequestModule requestModule;

        private SimpleUrlModeSettingsRequestProviderBuilder() {
        }

        /**
         * A null argument is rejected at once by checkNotNull, not deferred to build.
         */
        public SimpleUrlModeSettingsRequestProviderBuilder applicationComponent(CoreSdkModule applicationComponent) {
            Preconditions.checkNotNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        public SimpleUrlModeSettingsRequestProviderBuilder requestModule(RequestModule requestModule) {
            Preconditions.checkNotNull(requestModule);
            this.requestModule = requestModule;
            return this;
        }

        /**
         * A request module that was never set is replaced by a default RequestModule. The
         * application component is mandatory, and checkBuilderRequirement throws if it was never
         * set.
         */
        public SimpleUrlModeSettingsRequestProvider build() {
            if(requestModule == null) {
                this.requestModule = new RequestModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, CoreSdkModule.class);
            return new SimpleUrlModeSettingsRequestProviderImpl(requestModule, applicationComponent);
        }
    }
}
