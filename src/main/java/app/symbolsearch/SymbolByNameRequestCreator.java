/*
 * Plain constructor call for SymbolByNameRequest; injection happens afterwards in
 * SymbolByNameRequestProvider.
 */
package app.symbolsearch;

import dagger.internal.Factory;

public final class SymbolByNameRequestCreator {
  public static SymbolByNameRequest create() {
    return new SymbolByNameRequest();
  }
}
