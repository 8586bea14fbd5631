/*
 * Builds FcmAlarmPresenter instances from a CoreSdkModule and an AlarmModule, in the shape of a
 * Dagger-generated component. The Builder collects both modules and fills in a default
 * AlarmModule, but it needs the app component. get() then pulls every dependency again on each
 * call.
 */
package app.alarm.fcm.di;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideSessionManager;

import dagger.internal.Preconditions;

public final class AlarmPresenterFactory implements FcmAlarmPresenter.Provider {
    private final CoreSdkModule appComponent;

    private final AlarmModule alarmModule;

    @Override
    public FcmAlarmPresenter get() {
        // Arguments bind to the constructor by position. The first two come from the app
        // component. The addPrice, addNews and addSignal slots are filled from
        // ProvideAddCommandFactory, ProvideDeleteCommandFactory and ProvideAlarmFactory, and the
        // same three fill the listener slots. The list request and the delete request come last.
        // Each factory call invokes the module again, so every get() builds a new set of requests.
        return new FcmAlarmPresenter(ProvideLogger.provideLogger(appComponent), ProvideSessionManager.provideSessionManager(appComponent), ProvideAddCommandFactory.provide(alarmModule), ProvideDeleteCommandFactory.provide(alarmModule), ProvideAlarmFactory.provide(alarmModule), ProvideAddCommandFactory.provide(alarmModule), ProvideDeleteCommandFactory.provide(alarmModule), ProvideAlarmFactory.provide(alarmModule), ProvideListCommandFactory.provide(alarmModule), ProvideListenerCommandFactory.provide(alarmModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    private AlarmPresenterFactory(AlarmModule alarmModuleParam, CoreSdkModule appComponentParam) {
        this.appComponent = appComponentParam;
        this.alarmModule = alarmModuleParam;
    }

    public static final class Builder {
        private AlarmModule alarmModule;

        private CoreSdkModule appComponent;

        private Builder() {
        }

        /**
         * Returns an implementation of {@code FcmAlarmPresenter.Provider}.
         *
         * @throws IllegalStateException if the app component has not been set
         */
        public FcmAlarmPresenter.Provider build() {
            if (alarmModule == null) {
                this.alarmModule = new AlarmModule();
            }

            // Throws IllegalStateException when setAppComponent was never called, since only the
            // alarm module has a default.
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            return new AlarmPresenterFactory(alarmModule, appComponent);
        }

        /**
         * Sets the alarm module to use.
         */
        public Builder setAlarmModule(AlarmModule module) {
            Preconditions.checkNotNull(module);
            this.alarmModule = module;
            return this;
        }

        public Builder setAppComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}
