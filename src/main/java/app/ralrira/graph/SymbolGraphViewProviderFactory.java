/*
 * Supplies the graph request from the module's createGraphView, which returns
 * SymbolGraphRequest.createDefault(); a null result throws NullPointerException.
 */
package app.ralrira.graph;

import app.ralrira.graph.request.SymbolGraphView;

public final class SymbolGraphViewProviderFactory {
    public static SymbolGraphView provideGraphView(SymbolGraphModule symbolGraphModule) {
        SymbolGraphView createGraphView = symbolGraphModule.createGraphView();
        dagger.internal.Preconditions.checkNotNull(createGraphView, "Cannot return null from a non-@Nullable @Provides method");
        return createGraphView;
    }
}
