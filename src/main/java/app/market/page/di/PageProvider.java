/*
 * Supplies a PagePresenter; PageComponent builds a new one on each get.
 */
package app.market.page.di;

public interface PageProvider {
  PagePresenter get();
}
