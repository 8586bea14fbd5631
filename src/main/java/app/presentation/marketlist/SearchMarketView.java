/*
 * Receives the list of search markets a presenter wants displayed.
 */
package app.presentation.marketlist;

import com.mirovel.android.core.configuration.model.SearchMarket;

import java.util.List;

public interface SearchMarketView {
  void showMarkets(List<SearchMarket> markets);
}
