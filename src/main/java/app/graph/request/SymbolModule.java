/*
 * Holds the base symbol that the component passes to each new indicator request it creates.
 */
package app.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;

public class SymbolModule {
    protected Symbol symbol;

    public SymbolModule(Symbol symbol) {
        this.symbol = symbol;
    }

    public Symbol getSymbol() {
        return this.symbol;
    }
}
