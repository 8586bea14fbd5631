package app.alarm.view;

import client.sdk.app.core.CoreModule;
import core.ProvideAlertService;
import core.ProvideWatchlistService;

import e.a.a;

public final class NotificationHelperFactory implements NotificationHelperProvider {
    private final CoreModule appComponent;

    public static NotificationHelperFactoryBuilder builder() {
        return new NotificationHelperFactoryBuilder();
    }

    @Override
    public NotificationHelper create() {
        return new NotificationHelper(ProvideAlertService.provideAlertService(appComponent)
                    , ProvideWatchlistService.provideWatchlistService(appComponent));
    }

    private NotificationHelperFactory(CoreModule appComponentParameter) {
        this.appComponent = appComponentParameter;
    }

    public static final class NotificationHelperFactoryBuilder {
        private CoreModule appComponent;

        public NotificationHelperProvider build() {
            a.a(appComponent, CoreModule.class);
            return new NotificationHelperFactory(appComponent);
        }

        public NotificationHelperFactoryBuilder appComponent(CoreModule module) {
            this.appComponent = a.b(module);
            return this;
        }

        private NotificationHelperFactoryBuilder() {
        }
    }
}
