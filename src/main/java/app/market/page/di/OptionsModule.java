package app.market.page.di;

import f.a.a;

public final class OptionsModule implements a {
  public static PageOptions provideOptions(PageModule instance) {
    PageOptions options = instance.createOptions();
    dagger.internal.Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
