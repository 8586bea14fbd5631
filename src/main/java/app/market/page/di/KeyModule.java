package app.market.page.di;

import f.a.a;

public final class KeyModule implements a {
  public static String provideKey(PageModule instance) {
    String key = instance.getKey();
    dagger.internal.Preconditions.checkNotNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }
}
