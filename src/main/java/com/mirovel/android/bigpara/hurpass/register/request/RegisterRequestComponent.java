/*
 * Creates RegisterRequest objects and fills their base-class fields from two sources. The builder
 * needs the SDK app component and falls back to a new RequestModule when none is given. get first
 * creates a bare request through RegisterRequestFactory, then runs the injection. Request-layer
 * fields are filled from the request module, and controller fields from providers that read the
 * app component. The fields are set after construction, so the RegisterRequest constructor cannot
 * rely on them.
 */
package com.mirovel.android.bigpara.hurpass.register.request;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

import dagger.internal.Preconditions;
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

public final class RegisterRequestComponent implements RegisterRequestProvider {

    /**
     * Both modules are fixed at build time and shared by every request this component creates.
     */
    private final CoreSdkModule appComponent;
    private final RequestModule requestModule;

    public static RegisterRequestComponentBuilder builder() {
        return new RegisterRequestComponentBuilder();
    }

    // Fills the request's fields from the app component and the request module
    private RegisterRequest injectRegisterRequest(RegisterRequest instance) {
        // The client, error listener, body parser and decoder are set through RequestFieldSetter;
        // the four values come from the app component or the request module.
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
        // The remaining fields are set through BaseControllerInjector and all take their values
        // from app component providers.
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appComponent));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appComponent));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appComponent));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appComponent));
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appComponent));
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appComponent));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(appComponent));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appComponent));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appComponent));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appComponent));
        BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(appComponent));
        return instance;
    }

    @Override
    public RegisterRequest get() {
        // Each call makes a new object, so fields are injected again for every request.
        RegisterRequest instance = RegisterRequestFactory.newInstance();
        injectRegisterRequest(instance);
        return instance;
    }

    /**
     * Private, so the builder is the only way to create a component.
     */
    private RegisterRequestComponent(CoreSdkModule appComponent, RequestModule requestModule) {
        this.appComponent = appComponent;
        this.requestModule = requestModule;
    }

    /**
     * Collects the two modules before build; the setters can be called in any order.
     */
    public static final class RegisterRequestComponentBuilder {

        private CoreSdkModule appComponent;
        private RequestModule requestModule;

        private RegisterRequestComponentBuilder() {
        }

        public RegisterRequestProvider build() {
            // Dagger's builder check throws if setAppComponent was never called.
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            if (requestModule == null) {
                // Applied only when setRequestModule was not called, so an explicitly set module
                // is kept.
                this.requestModule = new RequestModule();
            }
            return new RegisterRequestComponent(appComponent, requestModule);
        }

        public RegisterRequestComponentBuilder setAppComponent(CoreSdkModule appComponent) {
            // A null argument fails here with NullPointerException, so a null value can never be
            // stored on purpose.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RegisterRequestComponentBuilder setRequestModule(RequestModule requestModule) {
            // The same null check applies; leaving this setter out uses the default module
            // instead.
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }
    }
}
