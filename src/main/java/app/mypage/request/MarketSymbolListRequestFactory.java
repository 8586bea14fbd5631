/*
 * Constructs a MarketSymbolListRequest through its protected constructor, which is reachable from
 * this package, for MarketSymbolListPresenterFactory to use.
 */
package app.mypage.request;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;

public final class MarketSymbolListRequestFactory {
    public static MarketSymbolListRequest newInstance(Market market,
            MarketSymbolList symbolDataStore) {
        return new MarketSymbolListRequest(market, symbolDataStore);
    }
}
