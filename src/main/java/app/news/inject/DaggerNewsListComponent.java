package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;

import core.MirovelCoreModule;
import core.ProvideLogger;
import core.ProvideWatchlistService;

import e.a.a;

public final class DaggerNewsListComponent implements NewsListPresenterFactory {
    private final MirovelCoreModule appComponent;
    private final NewsModule module;

    public static Builder create() {
        return new Builder();
    }

    private News3EntityStore buildModel() {
        return NewsSourceProvider.provide(module, ProvideWatchlistService.provideWatchlistService(appComponent));
    }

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

    private DaggerNewsListComponent(MirovelCoreModule appComponent, NewsModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static final class Builder {
        private MirovelCoreModule appComponent;
        private NewsModule module;

        private Builder() {
        }

        public NewsListPresenterFactory build() {
            a.a(appComponent, MirovelCoreModule.class);
            a.a(module, NewsModule.class);
            return new DaggerNewsListComponent(appComponent, module);
        }


        public Builder setAppComponent(MirovelCoreModule appComponent) {
            a.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder setModule(NewsModule module) {
            a.b(module);
            this.module = module;
            return this;
        }
    }
}
