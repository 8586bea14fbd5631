/*
 * Declares what a presenter must set on a price analysis request before running it: the symbol,
 * the result callback and the analysis parameters, plus a validity check, on top of RequestTask.
 */
package app.sdk.inject.core.price.analysis.request;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;
import com.mirovel.android.core.utilities.request.RequestTask;

public interface PriceAnalysisRequest extends RequestTask {

  boolean isValid();

  void setSymbol(Symbol symbol);

  void setCallback(PriceAnalysisResultCallback callback);

  void setProperty(PriceAnalysisParams param);
}
