/*
 * Supplies the page module's key to the component, throwing a NullPointerException instead of
 * passing on a null key.
 */
package app.market.page.di;

public final class KeyModule {
  public static String provideKey(PageModule instance) {
    String key = instance.getKey();
    dagger.internal.Preconditions.checkNotNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }
}
