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

public final class SymbolGraphViewComponent implements SymbolGraphViewProvider {
    private final AppComponent appComponent;
    private final RequestModule requestModule;


    private SymbolGraphRequest injectSymbolGraphRequest(SymbolGraphRequest instance) {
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

    @Override
    public SymbolGraphRequest get() {
        SymbolGraphRequest result =
        SymbolGraphRequestFactory.create();
        injectSymbolGraphRequest(result);
        return result;
    }

    public static Builder builder() {
        return new Builder();
    }

    private SymbolGraphViewComponent(RequestModule requestModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        this.requestModule = requestModule;

    }

    public static final class Builder {
        private RequestModule requestModule;
        private AppComponent appComponent;

        public SymbolGraphViewProvider build() {
            if (this.requestModule == null) {
                this.requestModule = new RequestModule();
            }
            e.a.a.a(this.appComponent, AppComponent.class);
            return new SymbolGraphViewComponent(requestModule, appComponent);
        }

        public Builder appComponent(AppComponent appComponent) {
            e.a.a.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder requestModule(RequestModule requestModule) {
            e.a.a.b(requestModule);
            this.requestModule = requestModule;
            return this;
        }

        private Builder() {
        }
    }
}
