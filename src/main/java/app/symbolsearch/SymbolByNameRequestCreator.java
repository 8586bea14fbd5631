package app.symbolsearch;

import dagger.internal.Factory;

public final class SymbolByNameRequestCreator implements Factory {
  public static SymbolByNameRequest create() {
    return new SymbolByNameRequest();
  }
}
