package app.status.check;

import core.CoreModule;
import core.ProvideAppInfo;
import core.ProvideRequestExecutor;
import core.ProvideStorage;

import dagger.internal.Preconditions;

// Builds a CheckStatusPresenter from the core module and the check status module.
public final class CheckStatusPresenterComponent implements CheckStatusPresenterProvider {

    private final CoreModule coreModule;

    private final CheckStatusModule provider;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CheckStatusPresenter get() {
        return new CheckStatusPresenter(ProvideAppInfo.provideAppInfo(coreModule),
                ProvideRequestExecutor.provideRequestExecutor(coreModule), ProvideStorage.provideStorage(coreModule),
                CheckStatusCacheFactory.provideCache(provider));
    }

    private CheckStatusPresenterComponent(CoreModule coreModule, CheckStatusModule provider) {
        this.coreModule = coreModule;
        this.provider = provider;
    }

    public static final class Builder {
        private CoreModule coreModule;

        private CheckStatusModule provider;

        public CheckStatusPresenterProvider build() {
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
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

        public Builder setAppComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.coreModule = appComponent;
            return this;
        }

        private Builder() {}
    }
}
