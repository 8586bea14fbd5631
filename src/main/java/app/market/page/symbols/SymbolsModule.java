package app.market.page.symbols;

import f.a.a;

public final class SymbolsModule implements a {
  public static String provideKey(SymbolsData instance) {
    String key = instance.getKey();
    dagger.internal.Preconditions.checkNotNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }
}
