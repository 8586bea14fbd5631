/*
 * Declares get(), through which callers obtain a SearchMarketPresenter.
 */
package app.presentation.marketlist;

public interface PresenterProvider {
  SearchMarketPresenter get();
}
