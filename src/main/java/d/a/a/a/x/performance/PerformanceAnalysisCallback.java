/*
 * Receives a performance analysis request's outcome: a cancel signal, an error with status
 * details, or the parsed symbol rates.
 */
package d.a.a.a.x.performance;

import com.mirovel.android.core.utilities.request.RequestResult;

import app.rates.model.SymbolRatesList;

public interface PerformanceAnalysisCallback {
    void onCancelled();

    void onError(RequestResult requestResult, int i, String str, String str2);

    void onSuccess(SymbolRatesList symbolRatesList);
}
