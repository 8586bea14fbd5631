package app.alarm.view;

import client.sdk.app.core.CoreModule;
import core.ProvideAlertService;
import core.ProvideLogger;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideSessionManager;

import e.a.a;

public final class AppInitializerFactory implements AppInitializer.AppInitializerProvider {
    private final CoreModule appComponent;
    private final AppModule serviceModule;

    public static AppInitializerFactoryBuilder builder() {
        return new AppInitializerFactoryBuilder();
    }

    @Override
    public AppInitializer get() {
        return new AppInitializer(ProvideSessionManager.provideSessionManager(appComponent)
                    , ProvideQuoteService.provideQuoteService(appComponent)
                    , ProvideAlertService.provideAlertService(appComponent)
                    , ProvidePortfolioService.providePortfolioService(appComponent)
                    , ProvideLogger.provideLogger(appComponent)
                    , ControllerProvider.provide(serviceModule)
                    , ScreenProvider.provide(serviceModule)
                    , LoaderProvider.provide(serviceModule)
                    , NotifierProvider.provide(serviceModule)
                    , DeviceTypeProvider.provide(serviceModule)
                    , PresenterProvider.provide(serviceModule)
                    , LabelHelperProvider.provide(serviceModule)
                    , DataLoaderProvider.provide(serviceModule));
    }

    private AppInitializerFactory(CoreModule appComponentParameter, AppModule serviceModuleParameter) {
        this.appComponent = appComponentParameter;
        this.serviceModule = serviceModuleParameter;
    }

    public static final class AppInitializerFactoryBuilder {
        private CoreModule appComponent;
        private AppModule serviceModule;

        public AppInitializerFactoryBuilder serviceModule(AppModule module) {
            this.serviceModule = a.b(module);
            return this;
        }

        public AppInitializer.AppInitializerProvider build() {
            a.a(appComponent, CoreModule.class);
            a.a(serviceModule, AppModule.class);
            return new AppInitializerFactory(appComponent, serviceModule);
        }

        public AppInitializerFactoryBuilder appComponent(CoreModule module) {
            this.appComponent = a.b(module);
            return this;
        }

        private AppInitializerFactoryBuilder() {
        }
    }
}
