/*
 * Loads chart bars for one symbol and relays the outcome to a ChartCallback. The constructor wires
 * the inner listener into the data source and copies the chart model into it. It then writes the
 * technical analysis permission's delay and cloud flag into the model. startRequests runs the data
 * source through the request executor. Each listener event is handed to runOnExecutor before the
 * matching callback method is called with the shared chartModel.
 */
package app.chart.presenter;

import app.graph.request.SymbolGraphIndicatorRequestCallback;
import app.graph.request.SymbolGraphIndicatorRequestImpl;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.ChartBarSeries;
import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

public class ChartPresenter extends AsyncBase {

    protected com.mirovel.android.core.modulesportal.chart.model.ChartRequest chartModel;

    protected RequestExecutor requestManager;

    protected SymbolGraphIndicatorRequestImpl dataSource;

    protected ChartCallback callback;

    /**
     * Derived from the permission passed to the constructor; its delay and flag are written into
     * chartModel.
     */
    protected ModulePermissionTechnicalAnalysis technicalAnalysisPermission;

    protected ChartPresenter(Symbol symbol,
            com.mirovel.android.core.modulesportal.chart.model.ChartRequest chartModel, RequestExecutor requestManager,
            SymbolGraphIndicatorRequestImpl dataSource, ChartCallback callback, PortalPropertyStore portalPropertyStore,
            SymbolStore symbolStore, ModulePermission permission) {
        this.chartModel = chartModel;
        this.requestManager = requestManager;
        this.dataSource = dataSource;
        this.callback = callback;
        this.technicalAnalysisPermission = ModulePermissionTechnicalAnalysis.createFromModulePermission(permission);
        // listener is already set here, because field initializers run before the constructor body
        // even though the field is declared below.
        this.dataSource.setCallback(listener);

        dataSource.setGraphProperties(chartModel);
        // Set Permissions
        chartModel.setLookback(technicalAnalysisPermission.getDelay());
        chartModel.setFlag(technicalAnalysisPermission.isFromCloud());
    }

    /**
     * Each event is passed through runOnExecutor from AsyncBase before the callback sees it;
     * onSuccess unwraps the series into its bar list and adds chartModel.
     */
    private SymbolGraphIndicatorRequestCallback listener = new SymbolGraphIndicatorRequestCallback() {

        @Override
        public void onStart() {
            runOnExecutor(() -> notifyRequestStart());
        }

        @Override
        public void onError(RequestResult ex) {
            runOnExecutor(() -> notifyError(ex));
        }

        @Override
        public void onSuccess(ChartBarSeries series, FDate from, FDate to, ChartCurrencyType currency) {
            runOnExecutor(() -> notifyData(series, from, to, currency));
        }

        private void notifyData(ChartBarSeries series, FDate from, FDate to, ChartCurrencyType currency) {
            callback.onChartData(chartModel, series.getBars(), from, to, currency);
        }

        private void notifyError(RequestResult ex) {
            callback.onError(ex);
        }

        private void notifyRequestStart() {
            callback.onRequestStart();
        }

    };

    /**
     * Builds a presenter through ChartPresenterComponent with the core SDK module, which asks the
     * module for a ChartRequest and a data source for the given symbol on each call.
     */
    public static ChartPresenter create(Symbol symbol, ModulePermission permission, ChartCallback callback) {
        ChartPresenterComponent.Builder builder = ChartPresenterComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setRequest(new ChartPresenterModule(symbol, permission, callback));
        return builder.build().get();
    }

    /////////////////////
    // Methods
    ////////////////////

    public com.mirovel.android.core.modulesportal.chart.model.ChartRequest getChartModel() {
        return chartModel;
    }

    /**
     * Asks the executor to cancel the data source before executing it as a single request, so a
     * repeated call restarts the load.
     */
    public void startRequests() {
        requestManager.cancelRequest(dataSource);
        requestManager.executeSingleRequest(dataSource);
    }
}
