/*
 * Holds the lifecycle owner, callback and market that MarketScreenFactory's module classes read.
 * From these it builds the market-specific pieces: the column-definition task, the symbol list
 * source and the server-info config.
 */
package app.marketscreen;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.Market;

import app.request.settings.DefinitionMapTask;
import app.mypage.request.MarketSymbolListRequest;
import app.mypage.request.MarketSymbolListView;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;

public class MarketScreenDependencies {
    private LifecycleOwner lifecycleOwner;
    private MarketDataCallback callback;
    private Integer limit;
    protected Market market;

    public MarketScreenDependencies(LifecycleOwner lifecycleOwner, MarketDataCallback callback, Market market) {
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.market = market;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public Integer getLimit() {
        return limit;
    }

    public DefinitionMapTask createModel(AppCache cache, PortalPropertyStore settings) {
        // Looks up this market's column definitions by id and keys the task as "MARKET_" plus the
        // id, the same key that updateField writes to. market must be non-null here.
        DefinitionMapTask.DefinitionMapBuilder definitionMapBuilder = DefinitionMapTask.create(cache, settings.getMarketColumnDefinitionList().getByMarketId(market.getId()).getDefinitions());
        definitionMapBuilder.setDefinitionKey("MARKET_" + market.getId());
        return definitionMapBuilder.build();
    }

    public Market getMarket() {
        return market;
    }

    public MarketDataCallback getCallback() {
        return callback;
    }

    public MarketSymbolListView createMarketSource() {
        return MarketSymbolListRequest.create(market);
    }

    public AppMessage createConfig(PortalPropertyStore settings) {
        // The config is the settings' server info, and MarketScreen reads its license description.
        return settings.getServerInfo();
    }

}
