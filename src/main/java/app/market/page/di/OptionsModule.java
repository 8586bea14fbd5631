/*
 * Obtains the page options from the page module, rejecting a null result with a
 * NullPointerException before the component uses it.
 */
package app.market.page.di;

public final class OptionsModule {
  public static PageOptions provideOptions(PageModule instance) {
    PageOptions options = instance.createOptions();
    dagger.internal.Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
