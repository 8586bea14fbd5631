/*
 * Creates NotificationHelper objects from a required CoreSdkModule. Each create call passes the
 * alert service as the helper's AppCache and the watchlist service as its SymbolStore.
 * NotificationHelper.create is the shown caller, and it feeds the factory CoreSdk.getModule().
 */
package app.alarm.view;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class NotificationHelperFactory implements NotificationHelperProvider {
    private final CoreSdkModule appComponent;

    public static NotificationHelperFactoryBuilder builder() {
        return new NotificationHelperFactoryBuilder();
    }

    @Override
    public NotificationHelper create() {
        // Returns a new helper on every call; the factory holds no state besides the module.
        return new NotificationHelper(ProvideAlertService.provideAlertService(appComponent)
                    , ProvideWatchlistService.provideWatchlistService(appComponent));
    }

    private NotificationHelperFactory(CoreSdkModule appComponentParameter) {
        this.appComponent = appComponentParameter;
    }

    public static final class NotificationHelperFactoryBuilder {
        private CoreSdkModule appComponent;

        public NotificationHelperProvider build() {
            // Throws when no module was set. appComponent already rejects null, so a built factory
            // always holds one.
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            return new NotificationHelperFactory(appComponent);
        }

        public NotificationHelperFactoryBuilder appComponent(CoreSdkModule module) {
            this.appComponent = Preconditions.checkNotNull(module);
            return this;
        }

        private NotificationHelperFactoryBuilder() {
        }
    }
}
