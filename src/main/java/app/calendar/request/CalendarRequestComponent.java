/*
 * Wires CalendarRequestImpl instances to their dependencies. A builder collects a CoreSdkModule,
 * which is required, and a RequestModule, which gets a default value when none is set. build()
 * returns a component whose get() creates a new request through CalendarRequestFactory and then
 * fills its fields from providers backed by those two modules. Callers such as
 * CalendarRequestImpl.create() go through builder(), build() and get() in that order.
 */
package app.calendar.request;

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

public final class CalendarRequestComponent implements CalendarRequestProvider {
    /**
     * Source for the SDK-level services (session, market, alerts, portfolio, storage, settings and
     * the rest) that are set on each request.
     */
    private final CoreSdkModule application;
    /**
     * Source for the request-pipeline helpers: the payload decoder, the multipart splitter and the
     * logger.
     */
    private final RequestModule requestModule;

    public static CalendarRequestComponentBuilder builder() {
        return new CalendarRequestComponentBuilder();
    }

    /**
     * Sets the injected fields on a new request. Four request-level helpers go through
     * RequestFieldSetter, then eleven controller-level services go through BaseControllerInjector.
     * Each provider call runs again for every instance; whether it returns a shared object or a
     * new one depends on the provider.
     */
    private CalendarRequestImpl injectMembers(CalendarRequestImpl instance) {
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(this.application));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(this.requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(this.requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(this.requestModule));
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(this.application));
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(this.application));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(this.application));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(this.application));
        BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(this.application));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(this.application));
        BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(this.application));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(this.application));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(this.application));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(this.application));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(this.application));
        return instance;
    }

    @Override
    public CalendarRequestImpl get() {
        // Each call yields a distinct, newly injected instance; nothing is cached between calls.
        return injectMembers(CalendarRequestFactory.create());
    }

    private CalendarRequestComponent(RequestModule requestModuleParam, CoreSdkModule applicationParam) {
        this.application = applicationParam;
        this.requestModule = requestModuleParam;
    }

    public static final class CalendarRequestComponentBuilder {
        private RequestModule requestModule;
        private CoreSdkModule application;

        /**
         * A null argument is rejected at once with NullPointerException rather than later at
         * build().
         */
        public CalendarRequestComponentBuilder setRequestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        public CalendarRequestComponentBuilder setApplication(CoreSdkModule application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * A missing RequestModule is replaced with a fresh one, while a missing CoreSdkModule
         * makes checkBuilderRequirement throw IllegalStateException.
         */
        public CalendarRequestProvider build() {
            if (this.requestModule == null) {
                this.requestModule = new RequestModule();
            }

            Preconditions.checkBuilderRequirement(this.application, CoreSdkModule.class);
            return new CalendarRequestComponent(this.requestModule, this.application);
        }

        /**
         * Private, so instances come only from builder().
         */
        private CalendarRequestComponentBuilder() {
        }
    }
}
