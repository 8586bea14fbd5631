/*
 * Carries the symbol into RalriRaRequestComponent; a null symbol is accepted here and rejected
 * later, when SymbolProvider reads it.
 */
package app.ralrira.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;

public class SymbolHolder {

    private Symbol symbol;

    public SymbolHolder(Symbol symbol) {
        this.symbol = symbol;
    }

    public Symbol getSymbol() {
        return this.symbol;
    }
}
