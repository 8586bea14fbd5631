/*
 * Receives a pivot analysis request's outcome: a cancel signal, an error with result, status and
 * messages, or the parsed analysis.
 */
package d.a.a.a.x.pivot.request;

import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotAnalysis;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface PivotAnalysisCallback {
    void onCancelled();

    void onError(RequestResult requestResult, int i, String str, String str2);

    void onSuccess(PivotAnalysis pivotAnalysis);
}
