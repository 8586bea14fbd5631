/*
 * Supplies a ready ProfitLossPresenter; ProfitLossPresenterFactory's builder returns an
 * implementation of it.
 */
package app.profitloss.presenter;

public interface PresenterProvider {
  ProfitLossPresenter get();
}
