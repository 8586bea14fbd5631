/*
 * Supplies the detail request for a symbol through the module's createDetailRequest, which builds
 * a new RalriRaRequest each time; a null result throws NullPointerException instead of being
 * returned.
 */
package app.ralrira.graph;

import com.mirovel.android.core.configuration.model.Symbol;

import app.ralrira.graph.request.RalriRaRequestTarget;

public final class SymbolGraphRequestFactory {
    public static RalriRaRequestTarget provideDetailRequest(SymbolGraphModule symbolGraphModule, Symbol symbol) {
        RalriRaRequestTarget createDetailRequest = symbolGraphModule.createDetailRequest(symbol);
        dagger.internal.Preconditions.checkNotNull(createDetailRequest, "Cannot return null from a non-@Nullable @Provides method");
        return createDetailRequest;
    }
}
