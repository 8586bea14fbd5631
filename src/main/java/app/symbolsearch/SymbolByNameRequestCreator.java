package app.symbolsearch;

import dagger.internal.Factory;

public final class SymbolByNameRequestCreator implements f.a.a {
  public static SymbolByNameRequest create() {
    return new SymbolByNameRequest();
  }
}
