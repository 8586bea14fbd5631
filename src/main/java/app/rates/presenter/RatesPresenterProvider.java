/*
 * Supplies a RatesPresenter; RatesPresenterFactory implements it.
 */
package app.rates.presenter;

public interface RatesPresenterProvider {

    RatesPresenter get();
}
