/*
 * Holds the view for a pivot screen and creates the pivot and symbol-lookup requests that the
 * presenter provider passes into the presenter.
 */
package d.a.a.a.x.pivot.presenter;

import d.a.a.a.x.pivot.request.PivotAnalysisRequest;
import app.symbolsearch.SymbolByNameRequest;

public class PivotAnalysisModule {
    private PivotAnalysisView view;

    public PivotAnalysisModule(PivotAnalysisView pivotAnalysisView) {
        this.view = pivotAnalysisView;
    }

    public PivotAnalysisView getView() {
        return this.view;
    }

    /**
     * Each call builds a new, dependency-injected pivot request through create.
     */
    public PivotAnalysisRequest createPivotRequest() {
        return PivotAnalysisRequest.create();
    }

    public SymbolByNameRequest createSymbolRequest() {
        return SymbolByNameRequest.create();
    }
}
