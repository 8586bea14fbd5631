/*
 * Builds NewsDetailPresenter instances from a core SDK module and a NewsPresenterModule, both of
 * which must be set on the Builder first. Each createPresenter call asks the module's provider
 * classes for the requests, entity, callback and options, creates a new store over the watchlist
 * service, and adds the quote service.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class DaggerNewsPresenterComponent implements NewsPresenterFactory {
    private final NewsPresenterModule module;
    private final CoreSdkModule appComponent;

    public static Builder create() {
        return new Builder();
    }

    /**
     * Creates a new store on every call from the core module's watchlist service.
     */
    private News3EntityStore buildModel() {
        return NewsModelFactory.provide(module, ProvideWatchlistService.provideWatchlistService(appComponent));
    }

    /**
     * Arguments go by position: the News3DetailRequest, the News3ListRequest, the entity, the
     * ProvideLogger value as RequestExecutor, the callback, the options, the store, and the
     * ProvideQuoteService value as PortalPropertyStore.
     */
    @Override
    public NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(
                NewsListRequestFactory.provide(module),
                NewsDetailRequestFactory.provide(module),
                NewsEntityFactory.provide(module),
                ProvideLogger.provideLogger(appComponent),
                NewsCallbackFactory.provide(module),
                NewsOptionsFactory.provide(module),
                buildModel(),
                ProvideQuoteService.provideQuoteService(appComponent)
        );
    }

    private DaggerNewsPresenterComponent(CoreSdkModule appComponent, NewsPresenterModule module) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static final class Builder {
        private CoreSdkModule appComponent;
        private NewsPresenterModule module;

        private Builder() {
        }

        /**
         * Throws if either setter wasn't called; each setter already rejects null when it is
         * called.
         */
        public NewsPresenterFactory build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(module, NewsPresenterModule.class);
            return new DaggerNewsPresenterComponent(appComponent, module);
        }


        public Builder setAppComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder setModule(NewsPresenterModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }
    }
}
