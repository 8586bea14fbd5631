/*
 * Returns the holder's key for the component, throwing a NullPointerException if it is null.
 */
package app.market.page.symbols;

public final class SymbolsModule {
  public static String provideKey(SymbolsData instance) {
    String key = instance.getKey();
    dagger.internal.Preconditions.checkNotNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }
}
