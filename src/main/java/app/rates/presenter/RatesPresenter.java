/*
 * Runs rates queries and relays their outcome to a RatesView: load sets the query on the
 * performance-analysis request and executes it, and the callback attached at construction posts
 * loading, error or data updates through runOnExecutor. The same request object is reused by every
 * load, so each new query replaces the previous one on it.
 */
package app.rates.presenter;

import core.CoreSdk;
import app.rates.model.RatesRequest;
import app.rates.model.SymbolRatesList;
import d.a.a.a.x.performance.PerformanceAnalysisCallback;
import d.a.a.a.x.performance.PerformanceAnalysisRequest;
import app.settings.SymbolStore;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

public class RatesPresenter extends AsyncBase {

    private SymbolStore config;
    private RequestExecutor requestManager;
    private RatesView view;
    private PerformanceAnalysisRequest dataRequest;
    private boolean delayed;

    protected RatesPresenter(SymbolStore config,
                             RequestExecutor requestExecutor,
                             RatesView view,
                             PerformanceAnalysisRequest dataRequest,
                             boolean delayed) {
        this.config = config;
        this.requestManager = requestExecutor;
        this.view = view;
        this.dataRequest = dataRequest;
        // Field initializers run before this constructor body, so listener is already assigned
        // when it is attached here.
        this.dataRequest.setCallback(listener);
        this.delayed = delayed;
    }

    /**
     * Assembles the presenter through the generated factory, using the core SDK module for shared
     * services and a new RatesModule wrapping the view.
     */
    public static RatesPresenter create(RatesView view) {
        RatesPresenterFactory.Builder browser = RatesPresenterFactory.builder();
        browser.setDependencies(CoreSdk.getModule());
        browser.setModule(new RatesModule(view));
        return browser.build().get();
    }

    /**
     * Builds a new list on each call holding the two fixed symbols looked up by name, in that
     * order.
     */
    public List<Symbol> getSymbols() {
        List<Symbol> symbols = new ArrayList<>();
        symbols.add(config.getSymbolByName("USD/TRL"));
        symbols.add(config.getSymbolByName("XU100"));
        return symbols;
    }

    public void load(RatesRequest query) {
        dataRequest.setQuery(query);
        requestManager.executeSingleRequest(dataRequest);
    }

    private PerformanceAnalysisCallback listener = new PerformanceAnalysisCallback() {

        @Override
        public void onCancelled() {
            // Cancellation is reported to the view as loading, not as an error.
            runOnExecutor(() -> notifyLoading());
        }

        private void notifyLoading() {
            view.onLoading();
        }

        @Override
        public void onError(RequestResult result, int code, String message, String errorBody) {
            runOnExecutor(() -> notifyError(result));
        }

        private void notifyError(RequestResult result) {
            view.onError(result);
        }

        @Override
        public void onSuccess(SymbolRatesList data) {
            runOnExecutor(() -> notifyData(data));
        }

        private void notifyData(SymbolRatesList data) {
            view.onData(data);
        }
    };

    public boolean isDelayed() {
        return delayed;
    }
}
