/*
 * Carries a MarketView into MarketPresenterFactory, which unwraps it through getView.
 */
package app.market;

public class MarketViewHolder {

    private MarketView view;

    public MarketViewHolder (MarketView view) {
        this.view = view;
    }

    public MarketView getView() {
        return this.view;
    }
}
