/*
 * Builds NewsListPresenter instances from a core SDK module and a NewsModule, and the Builder must
 * receive both before build. createPresenter gathers each constructor argument from a provider
 * class and makes a new store on every call.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class DaggerNewsListComponent implements NewsListPresenterFactory {
    private final CoreSdkModule appComponent;
    private final NewsModule module;

    /**
     * Returns a fresh Builder, and both setters must be called before build.
     */
    public static Builder create() {
        return new Builder();
    }

    /**
     * Creates a new store on every call, backed by the core module's watchlist service.
     */
    private News3EntityStore buildModel() {
        return NewsSourceProvider.provide(module, ProvideWatchlistService.provideWatchlistService(appComponent));
    }

    /**
     * Arguments go by position: the ProvideLogger value fills the RequestExecutor slot and
     * module.getHost() fills the NewsListCallback slot. Then come the lifecycle owner, the list
     * request, the options and a new store.
     */
    @Override
    public NewsListPresenter createPresenter() {
        return new NewsListPresenter(
                ProvideLogger.provideLogger(appComponent),
                module.getHost(),
                LifecycleProvider.provide(module),
                NewsListRequestProvider.provide(module),
                NewsOptionsProvider.provide(module),
                buildModel()
        );
    }

    private DaggerNewsListComponent(CoreSdkModule appComponent, NewsModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static final class Builder {
        private CoreSdkModule appComponent;
        private NewsModule module;

        private Builder() {
        }

        /**
         * Throws if either setter wasn't called; each setter already rejects null when it is
         * called.
         */
        public NewsListPresenterFactory build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(module, NewsModule.class);
            return new DaggerNewsListComponent(appComponent, module);
        }


        public Builder setAppComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder setModule(NewsModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }
    }
}
