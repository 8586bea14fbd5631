/*
 * Drives the market watch page. When the store has a main summary, the constructor sets up one
 * realtime symbol-by-name request, one list view per market and one graph view per default symbol,
 * all reporting into a shared WatchListBuilder. Each response callback records its data in that
 * builder and then asks for a throttled refresh, which builds the combined result in a background
 * task and hands it to the SymbolGroupCallback. start() and stop() begin and cancel the looping
 * requests, while refresh() skips the throttle and reruns the graph requests once. With no summary
 * the maps stay empty and no result is ever published.
 */
package app.marketwatch;

import core.CoreSdk;
import app.mypage.request.MarketSymbolListCallback;
import app.mypage.request.MarketSymbolListView;
import app.ralrira.graph.request.SymbolGraphListener;
import app.ralrira.graph.request.SymbolGraphView;
import app.symbolsearch.SymbolByNameCallback;
import app.symbolsearch.SymbolByNameRequest;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolConfiguration;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Runs the market, symbol and index requests and publishes their combined result through the
 * callback.
 */
public class MyPagePresenter extends AsyncBase {

    private RequestExecutor requestManager;
    /**
     * Keyed by market id. A later market with the same id replaces the earlier view, which is then
     * never started or cancelled.
     */
    private Map<String, MarketSymbolListView> marketPresenters;
    /**
     * Keyed by symbol mobile code with the same overwrite rule; these views run only one-off, from
     * refreshSymbols().
     */
    private Map<String, SymbolGraphView> symbolPresenters;
    private SymbolByNameRequest realtimeSession;
    /**
     * Null when the store has no main summary; every listener and throttledRefresh() check it
     * before use.
     */
    private WatchListBuilder processor;
    private SymbolGroupCallback callback;
    /**
     * Time of the last accepted refresh in epoch milliseconds. The initial 0 lets the first call
     * through, and refresh() resets it to 0.
     */
    private long lastRequestTime = 0L;

    private androidx.lifecycle.LifecycleOwner lifecycle;

    protected MyPagePresenter(
        final androidx.lifecycle.LifecycleOwner lifecycle,
        final SymbolGroupCallback callback, final WatchListOptions processor,
        final RequestExecutor executor, final PortalPropertyStore store,
        final SymbolStore symbolStore, final SymbolByNameRequest requests,
        final Provider<SymbolGraphView> symbolFactory, final Provider<MarketSymbolListView> factory) {
        this.lifecycle = lifecycle;
        this.realtimeSession = requests;
        this.requestManager = executor;
        this.callback = callback;
        this.marketPresenters = new HashMap<>();

        SymbolConfiguration summary = store.getMainSummary();

        this.symbolPresenters = new HashMap<>();

        if (summary != null) {
            // Markets are resolved against both stores before the builder takes the summary.
            summary.resolveMarkets(symbolStore, store);

            this.processor = new WatchListBuilder(store, summary, processor);
            requests.setSymbols(summary.getSymbols());
            requests.setFieldCount(summary.getFieldNames().size());
            for (int i = 0; i < summary.getFieldNames().size(); i++) {
                requests.setFieldName(i, summary.getFieldNames().get(i));
            }
            // "rtp" is requested on top of the configured fields, here for the realtime request
            // and below for each market view.
            requests.addField("rtp");
            // listener has an instance field initializer, which Java runs before this constructor
            // body, so it is already non-null here.
            requests.setListener(listener);

            for (int i = 0; i < summary.getMarkets().size(); i++) {
                MarketSymbolListView presenter = factory.get();
                presenter.setMarket(summary.getMarkets().get(i));

                // Market ids pair with markets by index and may be shorter. With three markets and
                // two ids, the third view gets no limit.
                if (summary.getMarketIds().size() > i) {
                    presenter.setLimit(summary.getMarketIds().get(i));
                }

                presenter.setFieldCount(summary.getFieldNames().size());
                // Each view gets its own listener bound to its market, so its data and failures
                // are recorded under that market's id.
                presenter.setCallback(new MarketRequestListener(summary.getMarkets().get(i)));

                for (int j = 0; j < summary.getFieldNames().size(); j++) {
                    presenter.setField(j, summary.getFieldNames().get(j));
                }
                presenter.addField("rtp");

                marketPresenters.put(summary.getMarkets().get(i).getId(), presenter);
            }

            for (int i = 0; i < summary.getDefaultSymbols().size(); i++) {
                SymbolGraphView presenter3 = symbolFactory.get();
                presenter3.setOptions(SymbolGraphOptions.create());
                // The listener carries the same Symbol as the view, so ticks and failures are
                // filed under the symbol that was requested.
                presenter3.setListener(new SymbolRequestListener(summary.getDefaultSymbols().get(i)));
                presenter3.setSymbol(summary.getDefaultSymbols().get(i));

                symbolPresenters.put(summary.getDefaultSymbols().get(i).getMobileCode(), presenter3);
            }
        }
    }

    /**
     * Creates a new presenter with the given dependencies.
     *
     * @param lifecycle the lifecycle instance.
     * @param callback  the callback.
     * @return the new presenter instance.
     */
    public static MyPagePresenter create(final androidx.lifecycle.LifecycleOwner lifecycle,
                                         final SymbolGroupCallback callback) {
        // The page module only holds the lifecycle and callback, so a null for either makes
        // createPresenter() throw.
        DaggerMyPageComponent.Builder builder = DaggerMyPageComponent.builder();
        builder.setAppModule(CoreSdk.getModule());
        builder.setMypageModule(new MyPagePresenterModule(lifecycle, callback));

        return builder.build().createPresenter();
    }

    private void throttledRefresh() {
        // Calls within 800 ms of the last accepted one are dropped, not deferred. For example,
        // with calls at 1000, 1500 and 1900 ms, the 1500 call is skipped (500 ≤ 800) and the 1900
        // call runs (900 > 800). Data recorded meanwhile waits for the next call that passes.
        if ((this.processor == null)
            || ((System.currentTimeMillis() - this.lastRequestTime) <= 800L)) {
            return;
        }

        // The timestamp is taken before the background task starts, so callbacks arriving while
        // build() runs are already throttled.
        this.lastRequestTime = System.currentTimeMillis();

        runInBackground(() -> publishUpdate());
    }

    private void publishUpdate() {
        // build() runs inside the background task and only delivery goes through runOnExecutor, so
        // the callback always receives a finished result.
        final WatchListBuilder.WatchListResult result = this.processor.build();

        runOnExecutor(() -> deliver(result));
    }

    private void deliver(final WatchListBuilder.WatchListResult result) {
        this.callback.onGroupsLoaded(result.getDetails(), result.getItems());
    }

    public SymbolByNameCallback listener = new SymbolByNameCallback() {
        @Override
        public void onSymbolsLoaded(final RequestResponse requestResponse,
                                    final MarketSymbolList list) {
            // Index symbols from the realtime request go into the builder even when the refresh
            // that follows is dropped by the throttle.
            if (processor != null) {
                processor.loadIndexSymbols(list);
            }

            throttledRefresh();
        }

        @Override
        public void onFailure(final RequestResponse requestResponse, final String result) {
            if (processor != null) {
                // Failures are recorded like data, so the next published result reflects the
                // failed index request.
                processor.recordIndexFailure(requestResponse);
            }

            throttledRefresh();
        }
    };

    /**
     * Listens for responses from the symbol request.
     */
    public class SymbolRequestListener implements SymbolGraphListener {
        private Symbol symbol;

        public SymbolRequestListener(final Symbol symbol2) {
            this.symbol = symbol2;
        }

        @Override
        public void onRequestFail(final RequestResponse requestResponse) {
            if (processor != null) {
                // The failure is kept per symbol, so one failed graph request does not affect the
                // other symbols.
                processor.setSymbolFailure(symbol, requestResponse);
            }

            throttledRefresh();
        }

        @Override
        public void onOptionsLoaded(final RequestResponse requestResponse,
                                    final List<PriceTick> ticks) {
            if (processor != null) {
                processor.setSymbolDetails(symbol, ticks);
            }

            throttledRefresh();
        }

        @Override
        public void onRequestCreated(final RequestStartEvent requestStartEvent) {
        }
    }

    /**
     * Listens for responses from the market request.
     */
    public class MarketRequestListener implements MarketSymbolListCallback {
        private Market market;

        public MarketRequestListener(final Market market2) {
            this.market = market2;
        }

        @Override
        public void onRequestFail(final RequestResponse requestResponse) {
            if (processor != null) {
                // Stored under the market id, the same key used for successful data from this
                // market.
                processor.recordFailure(market.getId(), requestResponse);
            }

            throttledRefresh();
        }

        @Override
        public void onSymbolsReceived(final RequestResponse requestResponse,
                                      final List<SymbolDataItem> list, final boolean hasMore) {
            if (processor != null) {
                // Only the received list is recorded; the hasMore flag is not passed to the
                // builder.
                processor.registerRequest(market.getId(), list);
            }
            throttledRefresh();
        }

        @Override
        public void onRequestStart(final RequestStartEvent requestStartEvent) {
        }
    }

    /**
     * Executes the symbol requests once.
     */
    public void refreshSymbols() {
        // Issues one request per default symbol; the results come back through the
        // SymbolRequestListener set in the constructor.
        for (SymbolGraphView presenter : this.symbolPresenters.values()) {
            this.requestManager.executeSingleRequest(presenter);
        }
    }

    /**
     * Publishes the current result at once and refreshes the symbol data.
     */
    public void refresh() {
        // Zeroing the timestamp lets the following throttledRefresh() pass, so the current builder
        // state is published at once unless no summary was loaded.
        this.lastRequestTime = 0L;

        throttledRefresh();
        refreshSymbols();
    }

    /**
     * Starts executing requests.
     */
    public void start() {
        // The realtime request and every market view are looped with the page's lifecycle. Graph
        // views are not looped and run only through refreshSymbols().
        this.requestManager.executeLoopWithDelay(this.lifecycle, this.realtimeSession, 1);

        for (MarketSymbolListView presenter : this.marketPresenters.values()) {
            this.requestManager.executeLoopWithDelay(this.lifecycle, presenter, 1);
        }
    }

    /**
     * Stops executing requests.
     */
    public void stop() {
        // Cancels exactly the requests that start() looped; graph requests are not cancelled here.
        this.requestManager.cancelRequest(this.realtimeSession);

        for (MarketSymbolListView presenter : this.marketPresenters.values()) {
            this.requestManager.cancelRequest(presenter);
        }
    }
}
