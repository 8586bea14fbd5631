/*
 * Supplies MarketPresenter instances; MarketPresenterFactory builds a new one per call.
 */
package app.market;

public interface MarketPresenterProvider {

    MarketPresenter get();
}
