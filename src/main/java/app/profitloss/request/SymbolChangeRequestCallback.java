/*
 * Receives the request's raw outcome: the parsed changes, a failure result, or the empty signal
 * sent when the request starts.
 */
package app.profitloss.request;

import com.mirovel.android.core.modulesportal.profitlosscalculation.model.SymbolChange;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface SymbolChangeRequestCallback {

  void onSuccess(List<SymbolChange> symbolChanges);

  void onError(RequestResult requestResult);

  void onEmpty();
}
