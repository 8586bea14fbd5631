/*
 * Interface for objects that supply a SymbolGraphRequest; SymbolGraphViewComponent returns a new
 * one on each get.
 */
package app.ralrira.graph.request;

public interface SymbolGraphViewProvider {

    SymbolGraphRequest get();
}
