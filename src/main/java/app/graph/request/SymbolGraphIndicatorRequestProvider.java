/*
 * Supplies dependency-injected SymbolGraphIndicatorRequestImpl instances;
 * SymbolGraphIndicatorRequestComponent implements it.
 */
package app.graph.request;

public interface SymbolGraphIndicatorRequestProvider {
    SymbolGraphIndicatorRequestImpl get();
}
