package app.teltezo.presenter;

import core.MirovelCoreModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

/**
 * @see SmartSignalControllerProvider
 * @see SmartSignalController
 */
public final class SmartSignalControllerFactory implements SmartSignalControllerProvider {
    private final MirovelCoreModule appComponent;

    private final SmartSignalModule module;

    private SmartSignalControllerFactory(MirovelCoreModule appComponentParam, SmartSignalModule moduleParam) {

        this.appComponent = appComponentParam;
        this.module = moduleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SmartSignalController get() {
        return new SmartSignalController(ProvideLogger.provideLogger(appComponent), RequestProvider.provideRequest(module), ListenerProvider.provideListener(module));
    }

    public static final class Builder {
        private MirovelCoreModule appComponent;

        private SmartSignalModule module;

        private Builder() {
        }

        public Builder setAppComponent(MirovelCoreModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(SmartSignalModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public SmartSignalControllerProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, MirovelCoreModule.class);
            Preconditions.checkBuilderRequirement(module, SmartSignalModule.class);
            return new SmartSignalControllerFactory(appComponent, module);
        }
    }
}
