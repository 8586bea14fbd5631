package app.ralrira.graph.request;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

import app.AppComponent;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideMarketService;
import app.ProvidePortalPropertyStore;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideRequestFactory;
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideStreamService;
import core.ProvideWatchlistService;
import app.symbols.SymbolSelector;
import app.symbols.SymbolSelectorModule;

public final class RalriRaRequestComponent implements RalriRaRequestProvider {
    private final AppComponent appComponent;
    private final SymbolHolder symbolHolderModule;
    private final RequestModule requestModule;


    private RalriRaRequest injectRalriRaRequest(RalriRaRequest instance) {
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appComponent));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appComponent));
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appComponent));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appComponent));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(appComponent));
        BaseControllerInjector.setParser(instance, ProvidePortalPropertyStore.providePortalPropertyStore(appComponent));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appComponent));
        BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(appComponent));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appComponent));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appComponent));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appComponent));
        return instance;
    }

    private SymbolSelector createRequestConfig() {
        return SymbolSelectorModule.provideSymbolSelector(ProvidePortalPropertyStore.providePortalPropertyStore(appComponent), ProvideMarketService.provideMarketService(appComponent));
    }

    @Override
    public RalriRaRequest get() {
        RalriRaRequest result =
        RalriRaRequestFactory.createRequest(
                SymbolProvider.provideSymbol(symbolHolderModule),
                ProvidePortalPropertyStore.providePortalPropertyStore(appComponent),
                createRequestConfig());

        injectRalriRaRequest(result);
        return result;
    }

    public static RalriRaRequestComponentBuilder builder() {
        return new RalriRaRequestComponentBuilder();
    }

    private RalriRaRequestComponent(SymbolHolder symbolHolderModule, RequestModule requestModule, AppComponent appComponent) {
        this.symbolHolderModule = symbolHolderModule;
        this.appComponent = appComponent;
        this.requestModule = requestModule;

    }

    public static final class RalriRaRequestComponentBuilder {
        private SymbolHolder symbolHolderModule;
        private RequestModule requestModule;
        private AppComponent appComponent;

        public RalriRaRequestProvider build() {
            e.a.a.a(this.symbolHolderModule, SymbolHolder.class);
            if (this.requestModule == null) {
                this.requestModule = new RequestModule();
            }
            e.a.a.a(this.appComponent, AppComponent.class);
            return new RalriRaRequestComponent(symbolHolderModule, requestModule, appComponent);
        }

        public RalriRaRequestComponentBuilder appComponent(AppComponent appComponent) {
            e.a.a.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public RalriRaRequestComponentBuilder requestModule(RequestModule requestModule) {
            e.a.a.b(requestModule);
            this.requestModule = requestModule;
            return this;
        }

        public RalriRaRequestComponentBuilder symbolHolderModule(SymbolHolder symbolHolderModule) {
            e.a.a.b(symbolHolderModule);
            this.symbolHolderModule = symbolHolderModule;
            return this;
        }

        private RalriRaRequestComponentBuilder() {
        }
    }
}
