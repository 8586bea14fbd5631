/*
 * Assembles RalriRaRequest objects for one symbol. The builder collects a SymbolHolder, a
 * RequestModule and the core module. build checks that the holder and the core module were
 * supplied, and creates a default RequestModule when none was given. Each get call constructs a
 * new request through RalriRaRequestFactory and then sets its inherited fields through
 * RequestFieldSetter and BaseControllerInjector, so construction always happens before injection.
 * get caches nothing: every call repeats both construction and injection.
 */
package app.ralrira.graph.request;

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
import app.symbols.SymbolSelector;
import app.symbols.SymbolSelectorModule;

public final class RalriRaRequestComponent implements RalriRaRequestProvider {
    private final CoreSdkModule appComponent;
    private final SymbolHolder symbolHolderModule;
    private final RequestModule requestModule;


    /**
     * Sets each inherited field on a request that is already constructed; the request constructor
     * cannot rely on any of these fields, because this runs after it.
     */
    private RalriRaRequest injectRalriRaRequest(RalriRaRequest instance) {
        // The client provider comes from the core module; the decoder, body parser and error
        // listener come from requestModule.
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
        // All of the remaining controller fields come from the core module's providers.
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appComponent));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appComponent));
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appComponent));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appComponent));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(appComponent));
        BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(appComponent));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appComponent));
        BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(appComponent));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appComponent));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appComponent));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appComponent));
        return instance;
    }

    /**
     * Builds the SymbolGraphSelector input that the request uses for its inmypage flag, from the
     * quote and alert service values; it is called once per get.
     */
    private SymbolSelector createRequestConfig() {
        return SymbolSelectorModule.provideSymbolSelector(ProvideQuoteService.provideQuoteService(appComponent), ProvideAlertService.provideAlertService(appComponent));
    }

    @Override
    public RalriRaRequest get() {
        // The symbol comes from the holder, and the property store argument comes from
        // provideQuoteService; SymbolProvider throws if the holder's symbol is null, so that
        // failure surfaces here rather than in build.
        RalriRaRequest result =
        RalriRaRequestFactory.createRequest(
                SymbolProvider.provideSymbol(symbolHolderModule),
                ProvideQuoteService.provideQuoteService(appComponent),
                createRequestConfig());

        injectRalriRaRequest(result);
        return result;
    }

    public static RalriRaRequestComponentBuilder builder() {
        return new RalriRaRequestComponentBuilder();
    }

    private RalriRaRequestComponent(SymbolHolder symbolHolderModule, RequestModule requestModule, CoreSdkModule appComponent) {
        this.symbolHolderModule = symbolHolderModule;
        this.appComponent = appComponent;
        this.requestModule = requestModule;

    }

    public static final class RalriRaRequestComponentBuilder {
        private SymbolHolder symbolHolderModule;
        private RequestModule requestModule;
        private CoreSdkModule appComponent;

        /**
         * Checks run in field order, so a missing holder is reported before a missing core module;
         * each failed check throws IllegalStateException.
         */
        public RalriRaRequestProvider build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.symbolHolderModule, SymbolHolder.class);
            // RequestModule is optional; a default is created so the component never holds null
            // for it.
            if (this.requestModule == null) {
                this.requestModule = new RequestModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, CoreSdkModule.class);
            return new RalriRaRequestComponent(symbolHolderModule, requestModule, appComponent);
        }

        public RalriRaRequestComponentBuilder appComponent(CoreSdkModule appComponent) {
            // Null arguments are rejected at once with NullPointerException rather than at build
            // time.
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public RalriRaRequestComponentBuilder requestModule(RequestModule requestModule) {
            dagger.internal.Preconditions.checkNotNull(requestModule);
            this.requestModule = requestModule;
            return this;
        }

        public RalriRaRequestComponentBuilder symbolHolderModule(SymbolHolder symbolHolderModule) {
            dagger.internal.Preconditions.checkNotNull(symbolHolderModule);
            this.symbolHolderModule = symbolHolderModule;
            return this;
        }

        private RalriRaRequestComponentBuilder() {
        }
    }
}
