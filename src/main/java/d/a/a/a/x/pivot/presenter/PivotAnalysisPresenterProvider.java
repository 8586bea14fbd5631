package d.a.a.a.x.pivot.presenter;

import core.CoreComponent;
import core.ProvideLogger;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class PivotAnalysisPresenterProvider implements PivotPresenterSupplier {
    private final CoreComponent appComponent;
    private final PivotAnalysisModule module;

    public static final class Builder {
        private CoreComponent appComponent;
        private PivotAnalysisModule module;

        private Builder() {
        }

        public Builder appComponent(CoreComponent coreComponent) {
            Preconditions.checkNotNull(coreComponent);
            this.appComponent = coreComponent;
            return this;
        }

        public Builder module(PivotAnalysisModule pivotAnalysisModule) {
            Preconditions.checkNotNull(pivotAnalysisModule);
            this.module = pivotAnalysisModule;
            return this;
        }

        public PivotPresenterSupplier build() {
            Preconditions.checkBuilderRequirement(this.appComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.module, PivotAnalysisModule.class);
            return new PivotAnalysisPresenterProvider(this.appComponent, this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public PivotAnalysisPresenter get() {
        return new PivotAnalysisPresenter(ProvideWatchlistService.provideWatchlistService(this.appComponent), PivotViewFactory.provideView(this.module), ProvideLogger.provideLogger(this.appComponent), PivotRequestProvidesFactory.providePivotRequest(this.module), PivotSymbolRequestFactory.provideSymbolRequest(this.module));
    }

    private PivotAnalysisPresenterProvider(CoreComponent coreComponent, PivotAnalysisModule pivotAnalysisModule) {
        this.appComponent = coreComponent;
        this.module = pivotAnalysisModule;
    }
}
