package app.marketwatch;

import app.mypage.request.MarketSymbolListRequest;
import app.mypage.request.MarketSymbolListView;
import app.ralrira.graph.request.SymbolGraphRequest;
import app.ralrira.graph.request.SymbolGraphView;
import app.symbolsearch.SymbolByNameRequest;
import com.mirovel.android.core.configuration.model.Market;

/**
 * Module providing the objects of the presenter.
 */
public class MyPagePresenterModule {

    private SymbolGroupCallback callback;

    private androidx.lifecycle.LifecycleOwner lifecycle;

    /**
     * Constructs a new module with the given parameters.
     *
     * @param lifecycle2 the lifecycle object.
     * @param callback2  the callback for result objects.
     */
    public MyPagePresenterModule(final androidx.lifecycle.LifecycleOwner lifecycle2, final SymbolGroupCallback callback2) {
        // Either argument may be null here. The provider classes reject null only when the
        // component creates the presenter.
        this.lifecycle = lifecycle2;
        this.callback = callback2;
    }

    public androidx.lifecycle.LifecycleOwner getLifecycle() {
        return this.lifecycle;
    }

    /**
     * Returns a market symbol list request.
     */
    public MarketSymbolListView createMarketPresenter() {
        // Starts from Market.EMPTY. MyPagePresenter sets the real market with setMarket right
        // after get().
        return MarketSymbolListRequest.create(Market.EMPTY);
    }

    /**
     * Returns the data callback object.
     */
    public SymbolGroupCallback getCallback() {
        return this.callback;
    }

    /**
     * Returns a new options object for the list builder.
     */
    public WatchListOptions createProcessor() {
        // Each call returns a new options object, which the presenter passes to WatchListBuilder.
        return new WatchListOptions();
    }

    /**
     * Provides the symbol-by-name request.
     */
    protected SymbolByNameRequest provideSignalRequest() {
        // Protected so a subclass can substitute the request. SignalRequestProvider still rejects
        // a null result.
        return SymbolByNameRequest.create();
    }

    /**
     * Provides a symbol graph request.
     */
    protected SymbolGraphView provideSymbolModel() {
        // Protected so a subclass can substitute the request. SymbolModelProvider still rejects a
        // null result.
        return SymbolGraphRequest.createDefault();
    }
}
