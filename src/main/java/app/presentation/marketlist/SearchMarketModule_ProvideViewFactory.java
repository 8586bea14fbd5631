/*
 * Returns the module's view, failing with NullPointerException if the module was built with a null
 * view.
 */
package app.presentation.marketlist;

public final class SearchMarketModule_ProvideViewFactory {
  public static SearchMarketView provideView(SearchMarketModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
