/*
 * Assembles CheckStatusPresenter instances. The builder requires the core SDK module and falls
 * back to a default CheckStatusModule. get() draws the session manager, executor and storage from
 * the core module and a status request from the check status module. Each get() builds a separate
 * presenter.
 */
package app.status.check;

import core.CoreSdkModule;
import core.ProvideSessionManager;
import core.ProvideLogger;
import core.ProvideFileStorage;

import dagger.internal.Preconditions;

// Builds a CheckStatusPresenter from the core module and the check status module.
public final class CheckStatusPresenterComponent implements CheckStatusPresenterProvider {

    private final CoreSdkModule coreModule;

    private final CheckStatusModule provider;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CheckStatusPresenter get() {
        // The request from getCache is the one the presenter registers its listener on and runs in
        // its loop.
        return new CheckStatusPresenter(ProvideSessionManager.provideSessionManager(coreModule),
                ProvideLogger.provideLogger(coreModule), ProvideFileStorage.provideFileStorage(coreModule),
                CheckStatusCacheFactory.provideCache(provider));
    }

    private CheckStatusPresenterComponent(CoreSdkModule coreModule, CheckStatusModule provider) {
        this.coreModule = coreModule;
        this.provider = provider;
    }

    /**
     * Only the core module is required.
     */
    public static final class Builder {
        private CoreSdkModule coreModule;

        private CheckStatusModule provider;

        /**
         * Throws if setAppComponent was not called; setAppComponent and setProvider reject null
         * themselves.
         */
        public CheckStatusPresenterProvider build() {
            Preconditions.checkBuilderRequirement(coreModule, CoreSdkModule.class);
            // The module holds no state, so a default one is used when none was set
            if (provider == null) {
                provider = new CheckStatusModule();
            }
            return new CheckStatusPresenterComponent(coreModule, provider);
        }

        public Builder setProvider(CheckStatusModule provider) {
            Preconditions.checkNotNull(provider);
            this.provider = provider;
            return this;
        }

        public Builder setAppComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.coreModule = appComponent;
            return this;
        }

        private Builder() {}
    }
}
