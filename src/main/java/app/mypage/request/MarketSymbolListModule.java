/*
 * Holds the Market a symbol list request is built for and supplies its symbol store, calling
 * MarketSymbolList.createEmpty each time getSymbolDataStore is asked.
 */
package app.mypage.request;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;

public class MarketSymbolListModule {
    private Market market;

    public MarketSymbolListModule(Market market) {
        this.market = market;
    }

    public Market getMarket() {
        return market;
    }

    public MarketSymbolList getSymbolDataStore() {
        return MarketSymbolList.createEmpty();
    }
}
