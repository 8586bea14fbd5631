/*
 * Constructs an uninjected request bound to the given base symbol; the component injects its
 * dependencies afterwards.
 */
package app.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;

public final class SymbolGraphIndicatorRequestFactory {
    public static SymbolGraphIndicatorRequestImpl create(Symbol symbol) {
        return new SymbolGraphIndicatorRequestImpl(symbol);
    }
}
