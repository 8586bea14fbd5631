package app.ralrira.graph;

import app.ralrira.graph.request.SymbolGraphView;

import f.a.a;

public final class SymbolGraphViewProviderFactory implements a {
    public static SymbolGraphView provideGraphView(SymbolGraphModule symbolGraphModule) {
        SymbolGraphView createGraphView = symbolGraphModule.createGraphView();
        dagger.internal.Preconditions.checkNotNull(createGraphView, "Cannot return null from a non-@Nullable @Provides method");
        return createGraphView;
    }
}
