/*
 * Builds pivot analysis presenters from a core component and a pivot module, both of which build
 * requires. Each get call creates a new presenter with the module's view, a new pivot request and
 * a symbol request, plus a watchlist service and a request executor taken from the core component.
 */
package d.a.a.a.x.pivot.presenter;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class PivotAnalysisPresenterProvider implements PivotPresenterSupplier {
    private final CoreSdkModule appComponent;
    private final PivotAnalysisModule module;

    public static final class Builder {
        private CoreSdkModule appComponent;
        private PivotAnalysisModule module;

        private Builder() {
        }

        public Builder appComponent(CoreSdkModule coreComponent) {
            Preconditions.checkNotNull(coreComponent);
            this.appComponent = coreComponent;
            return this;
        }

        public Builder module(PivotAnalysisModule pivotAnalysisModule) {
            Preconditions.checkNotNull(pivotAnalysisModule);
            this.module = pivotAnalysisModule;
            return this;
        }

        /**
         * Throws IllegalStateException if either part was never set; unlike the request providers,
         * there is no default module here.
         */
        public PivotPresenterSupplier build() {
            Preconditions.checkBuilderRequirement(this.appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(this.module, PivotAnalysisModule.class);
            return new PivotAnalysisPresenterProvider(this.appComponent, this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public PivotAnalysisPresenter get() {
        // Asks the module for requests again on every call, so presenters from one provider never
        // share a pivot request object.
        return new PivotAnalysisPresenter(ProvideWatchlistService.provideWatchlistService(this.appComponent), PivotViewFactory.provideView(this.module), ProvideLogger.provideLogger(this.appComponent), PivotRequestProvidesFactory.providePivotRequest(this.module), PivotSymbolRequestFactory.provideSymbolRequest(this.module));
    }

    private PivotAnalysisPresenterProvider(CoreSdkModule coreComponent, PivotAnalysisModule pivotAnalysisModule) {
        this.appComponent = coreComponent;
        this.module = pivotAnalysisModule;
    }
}
