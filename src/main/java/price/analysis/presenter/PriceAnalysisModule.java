/*
 * Holds the inputs for one presenter and supplies them to PriceAnalysisComponent: the symbol, the
 * listener, a fresh request, and analysis parameters whose period is the delay read from the
 * module permission.
 */
package price.analysis.presenter;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;

import app.sdk.inject.core.price.analysis.request.PriceAnalysisRequest;
import app.sdk.inject.core.price.analysis.request.PriceAnalysisRequestImpl;
import app.settings.AppInfo;

public class PriceAnalysisModule {

  private Symbol symbol;
  private PriceAnalysisCallback callback;
  private int delay;

  /**
   * The delay comes from the permission's "delay" param when that key exists, so a value of "5"
   * gives 5; if the key is absent, the delay is 0.
   */
  public PriceAnalysisModule(
      Symbol symbol, PriceAnalysisCallback callback, ModulePermission permission
  ) {

    this.symbol = symbol;
    this.callback = callback;

    // Stays 15 if the permission params cannot be read.
    this.delay = 15;

    try {
      if (permission.getParams().containsKey("delay")) {
        this.delay = Integer.parseInt(permission.getParams().get("delay").getValue());
      } else {
        this.delay = 0;
      }
    } catch (Exception e) {
      AppLogger.throwable(e);
    }
  }

  public int getDelay() {
    return delay;
  }

  public PriceAnalysisCallback getCallback() {
    return callback;
  }

  /**
   * Each call creates new parameters, and the delay argument overwrites their period.
   */
  public PriceAnalysisParams createAnalysis(AppInfo appInfo, int delay) {
    PriceAnalysisParams priceAnalysisParam = PriceAnalysisParams.create(appInfo);
    priceAnalysisParam.setPeriod(delay);
    return priceAnalysisParam;
  }

  /**
   * Returns a new injected request on each call, through PriceAnalysisRequestImpl.create.
   */
  public PriceAnalysisRequest getRequest() {
    return PriceAnalysisRequestImpl.create();
  }

  public Symbol getSymbol() {
    return symbol;
  }
}
