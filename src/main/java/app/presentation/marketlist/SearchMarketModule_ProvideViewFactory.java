package app.presentation.marketlist;

public final class SearchMarketModule_ProvideViewFactory implements f.a.a {
  public static SearchMarketView provideView(SearchMarketModule instance) {
    return e.a.a.c(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
