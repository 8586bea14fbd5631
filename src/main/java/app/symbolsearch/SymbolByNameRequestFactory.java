/*
 * Factory contract for SymbolByNameRequest, implemented by SymbolByNameRequestProvider.
 */
package app.symbolsearch;

public interface SymbolByNameRequestFactory {
  SymbolByNameRequest get();
}
