/*
 * A runnable request task that accepts the symbols to query and the callback that receives its
 * parsed results.
 */
package app.profitloss.request;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestTask;

import java.util.List;

public interface ProfitLossRequest extends RequestTask {
  void setSymbols(List<Symbol> symbolList);

  void setCallback(SymbolChangeRequestCallback symbolChangeRequestCallback);
}
