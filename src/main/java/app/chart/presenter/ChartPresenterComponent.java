package app.chart.presenter;

import core.CoreModule;
import core.ProvidePortalPropertyStore;
import core.ProvideRequestExecutor;
import core.ProvideSymbolStore;

import dagger.internal.Preconditions;

// Builds a ChartPresenter from the chart module and the core module.
public final class ChartPresenterComponent implements ChartProvider {

    private final ChartPresenterModule chartPresenterModule;

    private final CoreModule coreModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ChartPresenter get() {
        return new ChartPresenter(SymbolFactory.provideSymbol(chartPresenterModule),
                ChartModelFactory.provideChartModel(chartPresenterModule),
                ProvideRequestExecutor.provideRequestExecutor(coreModule),
                DataSourceFactory.provideDataSource(chartPresenterModule),
                ChartCallbackFactory.provideCallback(chartPresenterModule),
                ProvidePortalPropertyStore.providePortalPropertyStore(coreModule),
                ProvideSymbolStore.provideSymbolStore(coreModule),
                PermissionFactory.providePermission(chartPresenterModule));
    }

    private ChartPresenterComponent(CoreModule coreModule, ChartPresenterModule chartPresenterModule) {
        this.chartPresenterModule = chartPresenterModule;
        this.coreModule = coreModule;
    }

    public static final class Builder {
        private CoreModule coreModule;

        private ChartPresenterModule chartPresenterModule;

        public Builder setRequest(ChartPresenterModule request) {
            Preconditions.checkNotNull(request);
            this.chartPresenterModule = request;
            return this;
        }

        public Builder setAppComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.coreModule = appComponent;
            return this;
        }

        public ChartProvider build() {
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            Preconditions.checkBuilderRequirement(chartPresenterModule, ChartPresenterModule.class);
            return new ChartPresenterComponent(coreModule, chartPresenterModule);
        }

        private Builder() {}
    }
}
