/*
 * Gets the symbol request from the module and rejects null with a NullPointerException carrying
 * the given message, so the presenter never receives a missing request.
 */
package d.a.a.a.x.pivot.presenter;

import app.symbolsearch.SymbolByNameRequest;

import dagger.internal.Preconditions;

public final class PivotSymbolRequestFactory {
    public static SymbolByNameRequest provideSymbolRequest(PivotAnalysisModule pivotAnalysisModule) {
        SymbolByNameRequest createSymbolRequest = pivotAnalysisModule.createSymbolRequest();
        Preconditions.checkNotNull(createSymbolRequest, "Cannot return null from a non-@Nullable @Provides method");
        return createSymbolRequest;
    }
}
