/*
 * Assembles ChartPresenter instances by hand. The builder takes the core SDK module and a
 * ChartPresenterModule, and get() pulls each constructor argument from one of them through the
 * static provide methods. Every call to get() builds a new presenter, with a ChartRequest and data
 * source newly requested from the module.
 */
package app.chart.presenter;

import core.CoreSdkModule;
import core.ProvideQuoteService;
import core.ProvideLogger;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

// Builds a ChartPresenter from the chart module and the core module.
public final class ChartPresenterComponent implements ChartProvider {

    private final ChartPresenterModule chartPresenterModule;

    private final CoreSdkModule coreModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ChartPresenter get() {
        // The core module supplies the executor and the two stores. The chart module supplies the
        // symbol, model, data source, callback and permission, and any of these throws if it is
        // null.
        return new ChartPresenter(SymbolFactory.provideSymbol(chartPresenterModule),
                ChartModelFactory.provideChartModel(chartPresenterModule),
                ProvideLogger.provideLogger(coreModule),
                DataSourceFactory.provideDataSource(chartPresenterModule),
                ChartCallbackFactory.provideCallback(chartPresenterModule),
                ProvideQuoteService.provideQuoteService(coreModule),
                ProvideWatchlistService.provideWatchlistService(coreModule),
                PermissionFactory.providePermission(chartPresenterModule));
    }

    private ChartPresenterComponent(CoreSdkModule coreModule, ChartPresenterModule chartPresenterModule) {
        this.chartPresenterModule = chartPresenterModule;
        this.coreModule = coreModule;
    }

    /**
     * Both modules are required and neither has a default.
     */
    public static final class Builder {
        private CoreSdkModule coreModule;

        private ChartPresenterModule chartPresenterModule;

        public Builder setRequest(ChartPresenterModule request) {
            Preconditions.checkNotNull(request);
            this.chartPresenterModule = request;
            return this;
        }

        public Builder setAppComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.coreModule = appComponent;
            return this;
        }

        /**
         * Throws if either module was not set; both setters reject null themselves.
         */
        public ChartProvider build() {
            Preconditions.checkBuilderRequirement(coreModule, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(chartPresenterModule, ChartPresenterModule.class);
            return new ChartPresenterComponent(coreModule, chartPresenterModule);
        }

        private Builder() {}
    }
}
