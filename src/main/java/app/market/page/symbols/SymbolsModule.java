package app.market.page.symbols;

import f.a.a;

public final class SymbolsModule implements a {
  public static String provideKey(SymbolsData instance) {
    String key = instance.getKey();
    e.a.a.c(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }
}
