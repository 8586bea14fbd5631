/*
 * Listener the app implements for price analysis events. The presenter calls it only from
 * runOnExecutor, with an empty success also standing for an error response.
 */
package price.analysis.presenter;

import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface PriceAnalysisCallback {

  void onRequestStart(RequestStartEvent event);

  void onEmptySuccess(RequestResponse response, PriceAnalysisParams params);

  void onSuccess(RequestResponse response, PriceAnalysisParams params, PriceAnalysis result);

}
