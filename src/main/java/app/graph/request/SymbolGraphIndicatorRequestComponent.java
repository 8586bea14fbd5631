/*
 * Wires SymbolGraphIndicatorRequestImpl instances to their dependencies. The builder gathers three
 * modules: a CoreSdkModule and a SymbolModule, both required, and a RequestModule that is created
 * if absent. On each get(), the symbol is taken from the SymbolModule and passed to the factory's
 * constructor call. The new request then has its fields set from providers backed by the other two
 * modules.
 */
package app.graph.request;

import com.mirovel.android.core.base.RequestHandlerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.SslFactoryProvider;
import com.mirovel.android.core.utilities.request.execution.RequestFieldSetters;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideMarketService;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideRequestFactory;
import core.ProvideSessionManager;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class SymbolGraphIndicatorRequestComponent implements SymbolGraphIndicatorRequestProvider {
    /**
     * Holds the base symbol; every request from one component is built for the same symbol.
     */
    private final SymbolModule symbolModule;
    private final CoreSdkModule application;
    private final RequestModule requestModule;

    public static SymbolGraphIndicatorRequestComponentBuilder builder() {
        return new SymbolGraphIndicatorRequestComponentBuilder();
    }

    /**
     * Sets five request-level helpers through RequestFieldSetters, including the SSL factory, then
     * eight services through RequestHandlerInjector.
     */
    private SymbolGraphIndicatorRequestImpl injectMembers(SymbolGraphIndicatorRequestImpl instance) {
        RequestFieldSetters.setClientFactory(instance, ProvideRequestFactory.provideRequestFactory(this.application));
        RequestFieldSetters.setParser(instance, PayloadDecoderProvider.providePayloadDecoder(this.requestModule));
        RequestFieldSetters.setTradeParser(instance, MultipartSplitterProvider.provideMultipartSplitter(this.requestModule));
        RequestFieldSetters.setRequestSettings(instance, SslFactoryProvider.provideSslFactory(this.requestModule));
        RequestFieldSetters.setListener(instance, LoggerProvider.provideLogger(this.requestModule));
        RequestHandlerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(this.application));
        RequestHandlerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(this.application));
        RequestHandlerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(this.application));
        RequestHandlerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(this.application));
        RequestHandlerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(this.application));
        RequestHandlerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(this.application));
        RequestHandlerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(this.application));
        RequestHandlerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(this.application));
        return instance;
    }

    @Override
    public SymbolGraphIndicatorRequestImpl get() {
        // If the module's symbol is null, SymbolProvidesFactory throws NullPointerException before
        // any injection happens.
        return injectMembers(SymbolGraphIndicatorRequestFactory.create(SymbolProvidesFactory.provideSymbol(this.symbolModule)));
    }

    private SymbolGraphIndicatorRequestComponent(SymbolModule symbolModuleParam, CoreSdkModule applicationParam, RequestModule requestModuleParam) {
        this.symbolModule = symbolModuleParam;
        this.application = applicationParam;
        this.requestModule = requestModuleParam;
    }

    public static final class SymbolGraphIndicatorRequestComponentBuilder {
        private SymbolModule symbolModule;
        private CoreSdkModule application;
        private RequestModule requestModule;

        /**
         * Each setter rejects null at once with NullPointerException.
         */
        public SymbolGraphIndicatorRequestComponentBuilder setSymbolModule(SymbolModule symbolModule) {
            this.symbolModule = Preconditions.checkNotNull(symbolModule);
            return this;
        }

        public SymbolGraphIndicatorRequestComponentBuilder setApplication(CoreSdkModule application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public SymbolGraphIndicatorRequestComponentBuilder setRequestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        /**
         * The application is checked before the default RequestModule is filled in, and the symbol
         * module is checked last. So a missing application is reported first even when the symbol
         * module is also missing.
         */
        public SymbolGraphIndicatorRequestProvider build() {
            Preconditions.checkBuilderRequirement(this.application, CoreSdkModule.class);
            if (this.requestModule == null) {
                this.requestModule = new RequestModule();
            }

            Preconditions.checkBuilderRequirement(this.symbolModule, SymbolModule.class);
            return new SymbolGraphIndicatorRequestComponent(this.symbolModule, this.application, this.requestModule);
        }

        /**
         * Private, so instances come only from builder().
         */
        private SymbolGraphIndicatorRequestComponentBuilder() {
        }
    }
}
