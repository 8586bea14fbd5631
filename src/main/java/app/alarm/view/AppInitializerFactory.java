/*
 * Builds AppInitializer objects from two modules: five core services come from the CoreSdkModule
 * and eight view-layer objects come from the AppModule. The builder requires both modules and
 * supplies no default for either. Each get call assembles a fresh AppInitializer from them.
 */
package app.alarm.view;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideLogger;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideSessionManager;

import dagger.internal.Preconditions;

public final class AppInitializerFactory implements AppInitializer.AppInitializerProvider {
    /**
     * Source of the session, quote, alert, portfolio and logger services.
     */
    private final CoreSdkModule appComponent;
    /**
     * Source of the controller, screen, loader, notifier, device type, presenter, label helper and
     * data loader objects.
     */
    private final AppModule serviceModule;

    public static AppInitializerFactoryBuilder builder() {
        return new AppInitializerFactoryBuilder();
    }

    @Override
    public AppInitializer get() {
        // Positional arguments in the AppInitializer constructor's order: the core services first,
        // then the eight objects provided by the AppModule.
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

    private AppInitializerFactory(CoreSdkModule appComponentParameter, AppModule serviceModuleParameter) {
        this.appComponent = appComponentParameter;
        this.serviceModule = serviceModuleParameter;
    }

    public static final class AppInitializerFactoryBuilder {
        private CoreSdkModule appComponent;
        private AppModule serviceModule;

        public AppInitializerFactoryBuilder serviceModule(AppModule module) {
            this.serviceModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both checks throw if a module was never set. The setters already reject null, so a built
         * factory always holds two modules.
         */
        public AppInitializer.AppInitializerProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(serviceModule, AppModule.class);
            return new AppInitializerFactory(appComponent, serviceModule);
        }

        public AppInitializerFactoryBuilder appComponent(CoreSdkModule module) {
            this.appComponent = Preconditions.checkNotNull(module);
            return this;
        }

        private AppInitializerFactoryBuilder() {
        }
    }
}
