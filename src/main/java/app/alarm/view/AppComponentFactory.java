/*
 * Builds AppComponent objects from one CoreSdkModule. The builder must receive a non-null module
 * before build. After that, each get call asks the static Provide* helpers for every service and
 * passes them, with two flags read from the module, into a new AppComponent. The factory keeps
 * only the module, so every get call rebuilds the component from it.
 */
package app.alarm.view;

import core.CoreSdkModule;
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

import dagger.internal.Preconditions;

public final class AppComponentFactory implements AppComponentProvider {
    /**
     * Sole state, set once by the private constructor and reachable only through the builder.
     */
    private final CoreSdkModule appComponent;

    public static AppComponentFactoryBuilder builder() {
        return new AppComponentFactoryBuilder();
    }

    @Override
    public AppComponent get() {
        // Arguments are positional and must follow the AppComponent constructor's order. The last
        // two are the module's debuggable and ready flags, read at the moment of this call.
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

    private AppComponentFactory(CoreSdkModule appComponentParameter) {
        this.appComponent = appComponentParameter;
    }

    public static final class AppComponentFactoryBuilder {
        private CoreSdkModule appComponent;

        public AppComponentProvider build() {
            // Throws if appComponent was never supplied. The setter already rejects null, so a
            // built factory never holds a null module.
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            return new AppComponentFactory(appComponent);
        }

        public AppComponentFactoryBuilder appComponent(CoreSdkModule module) {
            this.appComponent = Preconditions.checkNotNull(module);
            return this;
        }

        private AppComponentFactoryBuilder() {
        }
    }
}
