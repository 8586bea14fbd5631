/*
 * Displays a title string and a list of markets from MarketPresenter.
 */
package app.market;

import com.mirovel.android.core.configuration.model.Market;

import java.util.List;

public interface MarketView {
    void showTitle(String name);
    void showMarkets(List<Market> markets);
}
