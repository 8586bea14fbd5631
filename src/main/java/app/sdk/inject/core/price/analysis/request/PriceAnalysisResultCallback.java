/*
 * Receives the request's events: start, an empty result carrying the parameters (also used for
 * error responses), and a parsed PriceAnalysis. The presenter implements it and forwards each
 * event to its listener.
 */
package app.sdk.inject.core.price.analysis.request;

import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface PriceAnalysisResultCallback {

  void onRequestStart(RequestStartEvent event);

  void onEmptySuccess(RequestResponse response, PriceAnalysisParams property);

  void onSuccess(RequestResponse response, PriceAnalysisParams property, PriceAnalysis data);

}
