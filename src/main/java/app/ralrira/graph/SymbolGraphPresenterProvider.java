/*
 * Interface for objects that supply a SymbolGraphPresenter through get.
 */
package app.ralrira.graph;

public interface SymbolGraphPresenterProvider {

    SymbolGraphPresenter get();
}
