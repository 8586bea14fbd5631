/*
 * Loads price-graph data for one symbol and relays the loader's callbacks to a GraphView. The
 * constructor gives the SymbolGraphView loader the options and an inner listener. load() then sets
 * the options and symbol again and submits the loader to the RequestExecutor as a single request.
 * Each loader callback is posted through runOnExecutor and forwarded to the view. onRalriRaLoaded
 * updates the symbol and the shared options, so its effect shows on the next load() call.
 */
package app.ralrira.graph;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import app.ralrira.graph.request.SymbolGraphListener;
import app.ralrira.graph.request.SymbolGraphView;

import java.util.List;

public class GraphPresenter extends AsyncBase {
    protected RequestExecutor requestManager;
    protected Symbol symbol;
    protected SymbolGraphView graphLoader;
    protected GraphView view;
    protected SymbolGraphOptions options;
    /**
     * Each callback checks the view when it fires, but the forward method reads the view field
     * again only when the posted task runs, so a setView call in between changes which view
     * receives the result.
     */
    private SymbolGraphListener listener = new SymbolGraphListener() {
        @Override
        public void onOptionsLoaded(RequestResponse response, List<PriceTick> priceTicks) {
            if (view != null) {
                runOnExecutor(() -> forwardDataLoaded(response, priceTicks));
            }
        }

        @Override
        public void onRequestFail(RequestResponse response) {
            if (view != null) {
                runOnExecutor(() -> forwardRequestFinished(response));
            }
        }

        @Override
        public void onRequestCreated(final RequestStartEvent event) {
            if (view != null) {
                runOnExecutor(() -> forwardRequestStart(event));
            }
        }

        private void forwardRequestStart(RequestStartEvent event) {
            view.onRequestStart(event);
        }

        private void forwardRequestFinished(RequestResponse response) {
            view.onRequestFinished(response);
        }

        private void forwardDataLoaded(RequestResponse response, List<PriceTick> priceTicks) {
            view.onDataLoaded(response, priceTicks);
        }
    };

    protected GraphPresenter(Symbol symbol,
                             GraphView view,
                             RequestExecutor requestManager,
                             SymbolGraphView graphLoader,
                             SymbolGraphOptions options) {
        this.symbol = symbol;
        this.requestManager = requestManager;
        this.graphLoader = graphLoader;
        this.view = view;
        this.options = options;

        // The listener is set only here; load() does not set it again, so requests sent through
        // this loader report to this presenter.
        this.graphLoader.setOptions(options);
        this.graphLoader.setListener(listener);
    }

    public void load() {
        // With an empty symbol nothing is requested, so this call produces no view callbacks.
        if (!Symbol.isEmpty(symbol)) {
            // The options are set again on each load so that the loader gets them after any delay
            // change made by onRalriRaLoaded.
            graphLoader.setOptions(options);
            graphLoader.setSymbol(symbol);
            requestManager.executeSingleRequest(graphLoader);
        }
    }

    public void setView(GraphView view) {
        this.view = view;
    }

    public void updateSymbol(Symbol symbol) {
        // With no usable symbol yet, the new object is adopted as is. Otherwise the existing
        // object is updated in place, so anything holding that same Symbol reference sees the
        // change.
        if (Symbol.isEmpty(this.symbol)) {
            this.symbol = symbol;
        } else {
            this.symbol.updateFromSymbol(symbol);
        }
    }

    public void onRalriRaLoaded(RalriRa ralriRa) {
        updateSymbol(ralriRa);
        ModulePermission graphPermission = ralriRa.getPermission(ModulePermissionType.GRAPH);
        // The GRAPH permission's params must hold a NameValue under "delay"; any other type there
        // throws ClassCastException. If the permission or the key is missing, the options keep
        // their current delay.
        if (graphPermission != null && graphPermission.getParams().containsKey("delay")) {
            options.setDelay(((NameValue) graphPermission.getParams().get("delay")).getValue());
        }
    }
}
