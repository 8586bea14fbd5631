package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;

import core.MirovelCoreModule;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

import e.a.a;

public final class DaggerNewsPresenterComponent implements NewsPresenterFactory {
    private final NewsPresenterModule module;
    private final MirovelCoreModule appComponent;

    public static Builder create() {
        return new Builder();
    }

    private News3EntityStore buildModel() {
        return NewsModelFactory.provide(module, ProvideWatchlistService.provideWatchlistService(appComponent));
    }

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

    private DaggerNewsPresenterComponent(MirovelCoreModule appComponent, NewsPresenterModule module) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static final class Builder {
        private MirovelCoreModule appComponent;
        private NewsPresenterModule module;

        private Builder() {
        }

        public NewsPresenterFactory build() {
            a.a(appComponent, MirovelCoreModule.class);
            a.a(module, NewsPresenterModule.class);
            return new DaggerNewsPresenterComponent(appComponent, module);
        }


        public Builder setAppComponent(MirovelCoreModule appComponent) {
            a.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder setModule(NewsPresenterModule module) {
            a.b(module);
            this.module = module;
            return this;
        }
    }
}
