/*
 * Holds the symbol, permission and callback passed to ChartPresenter.create and supplies them to
 * the component's factories. getChartModel calls ChartRequest.create() each time it is called.
 * getDataSource builds a data source for the stored symbol each time it is called.
 */
package app.chart.presenter;

import app.graph.request.SymbolGraphIndicatorRequestImpl;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;

public class ChartPresenterModule {

    private Symbol symbol;

    private ChartCallback callback;

    private ModulePermission permission;

    /**
     * No argument is checked here; the factories throw when a null is provided.
     */
    public ChartPresenterModule(Symbol symbol, ModulePermission permission, ChartCallback callback) {
        this.symbol = symbol;
        this.callback = callback;
        this.permission = permission;
    }

    public ModulePermission getPermission() {
        return permission;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public ChartCallback getCallback() {
        return callback;
    }

    public com.mirovel.android.core.modulesportal.chart.model.ChartRequest getChartModel() {
        return com.mirovel.android.core.modulesportal.chart.model.ChartRequest.create();
    }

    public SymbolGraphIndicatorRequestImpl getDataSource() {
        return SymbolGraphIndicatorRequestImpl.create(symbol);
    }

}
