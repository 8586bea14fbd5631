/*
 * Holds the SearchMarketView a presenter will drive, and supplies the search market list read from
 * the PortalPropertyStore passed to provideConfig.
 */
package app.presentation.marketlist;

import app.settings.PortalPropertyStore;

import com.mirovel.android.core.configuration.model.SearchMarketList;

public class SearchMarketModule {

  private SearchMarketView config;

  public SearchMarketModule(SearchMarketView view) {
    this.config = view;
  }

  public SearchMarketList provideConfig(
      PortalPropertyStore store) {
    return store.getSearchMarketList();
  }

  public SearchMarketView getView() {
    return config;
  }
}
