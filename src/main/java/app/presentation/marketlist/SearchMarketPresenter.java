/*
 * Passes a configured list of search markets to a view. The list is read once, at construction,
 * from SearchMarketList.getSearchMarkets, and each showMarkets call hands that same list to the
 * view.
 */
package app.presentation.marketlist;

import core.CoreSdk;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.SearchMarketList;

import java.util.List;

public class SearchMarketPresenter extends AsyncBase {

    private SearchMarketView view;
    private List<SearchMarket> markets;

    protected SearchMarketPresenter(SearchMarketView view, SearchMarketList config) {
        this.view = view;
        markets = config.getSearchMarkets();
    }

    /**
     * Builds the presenter through SearchMarketPresenterFactory with CoreSdk's module; a null view
     * fails in provideView with NullPointerException.
     */
    public static SearchMarketPresenter create(SearchMarketView view) {

        return SearchMarketPresenterFactory.builder()
                .appComponent(CoreSdk.getModule())
                .module(new SearchMarketModule(view))
                .build()
                .get();
    }


    public void showMarkets() {
        view.showMarkets(markets);
    }
}
