/*
 * Supplies a SymbolPresenter; SymbolsComponent builds a new one on each get.
 */
package app.market.page.symbols;

public interface SymbolsProvider {
  SymbolPresenter get();
}
