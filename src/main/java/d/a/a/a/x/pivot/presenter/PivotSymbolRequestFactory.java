package d.a.a.a.x.pivot.presenter;

import app.symbolsearch.SymbolByNameRequest;

import dagger.internal.Preconditions;

import f.a.a;

public final class PivotSymbolRequestFactory implements a {
    public static SymbolByNameRequest provideSymbolRequest(PivotAnalysisModule pivotAnalysisModule) {
        SymbolByNameRequest createSymbolRequest = pivotAnalysisModule.createSymbolRequest();
        Preconditions.checkNotNull(createSymbolRequest, "Cannot return null from a non-@Nullable @Provides method");
        return createSymbolRequest;
    }
}
