/*
 * Feeds a MarketView with the license description and market list held in a PortalPropertyStore.
 * create wires both through MarketPresenterFactory, using CoreSdk's module.
 */
package app.market;

import com.mirovel.android.core.base.AsyncBase;

import app.settings.PortalPropertyStore;
import core.CoreSdk;

public class MarketPresenter extends AsyncBase  {

    protected PortalPropertyStore repository;
    protected MarketView view;

    protected MarketPresenter (PortalPropertyStore repository, MarketView view) {
        this.repository = repository;
        this.view = view;
    }

    public static MarketPresenter create(MarketView view) {
        MarketPresenterFactory.MarketPresenterFactoryBuilder builder = MarketPresenterFactory.builder();
        builder.setComponent(CoreSdk.getModule());
        // A null view passes the holder's null check but then fails in
        // MarketViewModule.provideView during get.
        builder.setView(new MarketViewHolder(view));
        return builder.build().get();
    }

    public void loadTitle() {
        view.showTitle(repository.getServerInfo().getLicenseDesc());
    }

    public void loadMarkets() {
        view.showMarkets(repository.getMarketList().getMarkets());
    }
}
