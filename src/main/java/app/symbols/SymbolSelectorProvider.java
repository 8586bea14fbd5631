/*
 * Supplies SymbolSelector instances; SymbolSelectorFactory builds a new one per call.
 */
package app.symbols;

public interface SymbolSelectorProvider {

    SymbolSelector create();
}
