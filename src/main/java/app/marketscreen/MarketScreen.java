/*
 * Drives one market's symbol list. A DefinitionMapTask loads the column definitions, and a
 * MarketSymbolListView fetches rows through a RequestExecutor. The results go to a
 * MarketDataCallback. Two listener objects, registered in the constructor, forward model and list
 * events to that callback through runOnExecutor. loadMarket fetches the columns, loadMarketData
 * starts the repeating fetch and stopUpdates cancels it; these first check Market.isEmpty, except
 * stopUpdates.
 */
package app.marketscreen;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import app.request.settings.DefinitionMapTask;
import app.mypage.request.MarketSymbolListCallback;
import app.mypage.request.MarketSymbolListView;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import core.CoreSdk;

import java.util.List;

public class MarketScreen extends AsyncBase {

    private int period = 1;
    private Market market;
    /**
     * Number of leading screen fields that follow the selected columns; it is 2 when no limit is
     * given.
     */
    private int limit;
    private LifecycleOwner lifecycleOwner;
    private AppMessage config;
    private AppCache cache;
    private RequestExecutor requester;

    protected MarketSymbolListView screen;
    protected DefinitionMapTask model;
    protected MarketDataCallback dataCallback;


    public MarketScreen(
            Market market,
            LifecycleOwner lifecycleOwner,
            PortalPropertyStore serverCfg,
            AppCache cache,
            RequestExecutor requester,
            MarketSymbolListView screen,
            MarketDataCallback callback,
            DefinitionMapTask model,
            AppMessage config,
            Integer limit) {
        this.market = market;
        this.cache = cache;
        this.requester = requester;
        this.screen = screen;
        this.dataCallback = callback;
        this.config = config;
        this.model = model;
        this.lifecycleOwner = lifecycleOwner;
        // Field initializers run before the constructor body, so modelListener and
        // symbolListCallback are already set when registered here.
        this.model.setCallback(modelListener);
        this.screen.setCallback(symbolListCallback);
        // A null limit becomes 2, which gives field slots 0 and 1.
        this.limit = limit == null ? 2 : limit;

        this.screen.setFieldCount(this.limit);
        // Adds "rtp" through addField after the limit slots are reserved; requestDescription adds
        // fields the same way.
        this.screen.addField("rtp");
    }

    public static MarketScreen create(Market market, LifecycleOwner lifecycleOwner, MarketDataCallback callback) {
        MarketScreenFactory.MarketScreenFactoryBuilder builder = MarketScreenFactory.builder();
        builder.setComponent(CoreSdk.getModule());
        builder.setDependencies(new MarketScreenDependencies(lifecycleOwner, callback, market));
        return builder.build().get();
    }

    private DefinitionMapTask.DefinitionMapListener modelListener  = new DefinitionMapTask.DefinitionMapListener() {
        @Override
        public void onDefinitionsReady(ColumnList definitions) {
            // Copies the key of each selected column from 0 to limit-1 into the matching screen
            // field, so definitions needs a selected column at every index below limit. The
            // callback is told only after the fields are set.
            for (int i = 0; i < MarketScreen.this.limit; i++) {
                MarketScreen.this.screen.setField(i, definitions.getSelectedColumn(i).getKey());
            }

            runOnExecutor(() -> notifyConfigLoaded(definitions));
        }

        private void notifyConfigLoaded (ColumnList columns) {
            MarketScreen.this.dataCallback.onConfigLoaded(columns);
        }
    };

    private void notifyItems(RequestResponse requestResponse, List<SymbolDataItem> itemList) {
        dataCallback.onSymbolsLoaded(requestResponse, itemList);
    }

    private void notifyItemsAndFlag(RequestResponse requestResponse, List<SymbolDataItem> itemList, boolean flag) {
        dataCallback.onSymbolsUpdated(requestResponse, itemList, flag);
    }

    private MarketSymbolListCallback symbolListCallback = new MarketSymbolListCallback() {
        @Override
        public void onSymbolsReceived(RequestResponse requestResponse, List<SymbolDataItem> itemList, boolean flag) {
            // Routes symbol results through the protected onDataReceived, which a subclass may
            // override.
            onDataReceived(requestResponse, itemList, flag);
        }

        @Override
        public void onRequestFail(RequestResponse requestResponse) {
            runOnExecutor(() -> notifyRequestFail(requestResponse));
        }

        @Override
        public void onRequestStart(RequestStartEvent requestStartEvent) {
            runOnExecutor(() -> notifyRequestStart(requestStartEvent));
        }

        private void notifyRequestFail (RequestResponse requestResponse) {
            dataCallback.onRequestFail(requestResponse);
        }

        private void notifyRequestStart (RequestStartEvent requestStartEvent) {
            dataCallback.onRequestStart(requestStartEvent);
        }
    };

    protected void onDataReceived(RequestResponse requestResponse, List<SymbolDataItem> itemList, boolean flag) {
        // Posts two separate tasks in this order: first onSymbolsLoaded, then onSymbolsUpdated
        // with the same list and the flag. A callback that does not override onSymbolsUpdated sees
        // only the first.
        runOnExecutor(() -> notifyItems(requestResponse, itemList));
        runOnExecutor(() -> notifyItemsAndFlag(requestResponse, itemList, flag));
    }

    public void requestDescription(String puanReq) {
        screen.addField(puanReq);
    }

    public void loadMarket() {
        if (!Market.isEmpty(market)) {
            // Hands the definition task to runOnBackground; modelListener receives its result.
            requester.runOnBackground(model);
        }
    }

    public void showMarketDescription() {
        if (!Market.isEmpty(market)) {
            // Calls the callback directly, not through runOnExecutor, passing the short
            // description as code and the long description as desc.
            dataCallback.onMarketInfo(market.getShortDesc(), market.getLongDesc(), config.getLicenseDesc());
        }
    }

    public void loadMarketData() {

        if (!Market.isEmpty(market)) {
            // Starts the repeating request for screen, tied to lifecycleOwner; stopUpdates cancels
            // it using the same screen object.
            requester.executeLoop(lifecycleOwner, screen, 0, period);
        }
        else {
            // For an empty market, the callback is called directly on the calling thread with a
            // success response and a DefaultArrayList built from SymbolDataItem.EMPTY.
            dataCallback.onSymbolsLoaded(
                    RequestResponse.success(),
                    new DefaultArrayList<>(SymbolDataItem.EMPTY));
        }
    }

    public void updateField(int pos, FieldDefinition def) {
        // Writes under the same "MARKET_" plus id key that createModel sets as the definition key.
        // It persists the map before updating the screen field. There is no empty-market check, so
        // a null market throws here.
        cache.getSelectedColumnMap().getColumns("MARKET_" + market.getId()).putColumn(pos, def.getKey());
        cache.persistSelectedColumnMap();
        screen.setField(pos, def.getKey());
    }

    public void stopUpdates() {
        requester.cancelRequest(screen);
    }

}
