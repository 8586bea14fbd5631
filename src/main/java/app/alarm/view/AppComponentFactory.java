package app.alarm.view;

import client.sdk.app.core.CoreModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideMarketService;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideTradeService;
import core.ProvideUrlMode;
import core.ProvideWatchlistService;

import e.a.a;

public final class AppComponentFactory implements AppComponentProvider {
    private final CoreModule appComponent;

    public static AppComponentFactoryBuilder builder() {
        return new AppComponentFactoryBuilder();
    }

    @Override
    public AppComponent get() {
        return new AppComponent(ProvideQuoteService.provideQuoteService(appComponent)
                    , ProvideSessionManager.provideSessionManager(appComponent)
                    , ProvideTradeService.provideTradeService(appComponent)
                    , ProvidePortfolioService.providePortfolioService(appComponent)
                    , ProvideMarketService.provideMarketService(appComponent)
                    , ProvideAlertService.provideAlertService(appComponent)
                    , ProvideFileStorage.provideFileStorage(appComponent)
                    , ProvideKeyValueStore.provideKeyValueStore(appComponent)
                    , ProvideWatchlistService.provideWatchlistService(appComponent)
                    , ProvideUrlMode.provideUrlMode(appComponent)
                    , ProvideSettings.provideSettings(appComponent)
                    , appComponent.isDebuggable()
                    , appComponent.isReady());
    }

    private AppComponentFactory(CoreModule appComponentParameter) {
        this.appComponent = appComponentParameter;
    }

    public static final class AppComponentFactoryBuilder {
        private CoreModule appComponent;

        public AppComponentProvider build() {
            a.a(appComponent, CoreModule.class);
            return new AppComponentFactory(appComponent);
        }

        public AppComponentFactoryBuilder appComponent(CoreModule module) {
            this.appComponent = a.b(module);
            return this;
        }

        private AppComponentFactoryBuilder() {
        }
    }
}
