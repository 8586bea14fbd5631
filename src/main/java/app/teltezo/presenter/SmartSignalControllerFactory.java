/*
 * Builds SmartSignalController instances from a CoreSdkModule and a SmartSignalModule, and both
 * are required at build time. get() creates a new controller on each call. The request executor
 * comes from the app component, while a new request and the listener come from the module.
 */
package app.teltezo.presenter;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

/**
 * @see SmartSignalControllerProvider
 * @see SmartSignalController
 */
public final class SmartSignalControllerFactory implements SmartSignalControllerProvider {
    private final CoreSdkModule appComponent;

    private final SmartSignalModule module;

    private SmartSignalControllerFactory(CoreSdkModule appComponentParam, SmartSignalModule moduleParam) {

        this.appComponent = appComponentParam;
        this.module = moduleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SmartSignalController get() {
        // Each call also creates a new request through the module, so two controllers never share
        // one request.
        return new SmartSignalController(ProvideLogger.provideLogger(appComponent), RequestProvider.provideRequest(module), ListenerProvider.provideListener(module));
    }

    public static final class Builder {
        private CoreSdkModule appComponent;

        private SmartSignalModule module;

        private Builder() {
        }

        public Builder setAppComponent(CoreSdkModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(SmartSignalModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Unlike the request components, a missing module is also an error here. Either missing
         * field raises IllegalStateException.
         */
        public SmartSignalControllerProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(module, SmartSignalModule.class);
            return new SmartSignalControllerFactory(appComponent, module);
        }
    }
}
