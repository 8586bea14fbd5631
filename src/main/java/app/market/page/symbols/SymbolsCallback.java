/*
 * Receives the current symbols of a page entry from SymbolPresenter.notifyResult.
 */
package app.market.page.symbols;

import com.mirovel.android.core.configuration.model.Symbol;

import java.util.List;

public interface SymbolsCallback {
  void onSymbols(List<Symbol> symbols);
}
