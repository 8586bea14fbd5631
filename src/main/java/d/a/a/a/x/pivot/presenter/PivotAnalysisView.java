/*
 * Receives pivot analysis results, failures and cancel signals from the presenter; symbol lookups
 * arrive through an optional hook.
 */
package d.a.a.a.x.pivot.presenter;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotAnalysis;
import com.mirovel.android.core.utilities.request.RequestResult;

public abstract class PivotAnalysisView {
    public abstract void onDataReceived(PivotAnalysis pivotAnalysis);

    public abstract void onRequestCancelled();

    public abstract void onRequestFailed(RequestResult requestResult);

    /**
     * Does nothing by default, so subclasses that ignore symbol lookups need not override it.
     */
    public void onSymbolReceived(SymbolDataItem symbolDataItem) {
    }
}
