/*
 * Holds the multiplier and callback that a presenter is built with. It also turns the "delay"
 * parameter of the portal's PROFIT_LOSS_CALCULATION permission into an integer delay. hasDelay and
 * createRequest each read that value afresh through readDelay, so both see the current settings.
 */
package app.profitloss.presenter;

import app.profitloss.request.ProfitLossRequest;
import app.profitloss.request.SymbolChangePercentageRequest;
import app.settings.PortalPropertyStore;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;

public class ProfitLossModule {

  private double multiplier;
  ProfitLossCallback callback;

  public ProfitLossModule(double multiplier, ProfitLossCallback callback) {
    this.multiplier = multiplier;
    this.callback = callback;
  }

  /**
   * Returns the integer in the permission's "delay" parameter, so "15" gives 15. A missing
   * permission, a missing parameter or non-numeric text is logged and yields 0.
   */
  protected int readDelay(PortalPropertyStore settings) {

    ModulePermission modulePermission =
        settings.getModulePermissionMap().get(ModulePermissionType.PROFIT_LOSS_CALCULATION);
    int delay = 0;
    String value;
    try {
      value = modulePermission.getParams().get("delay").getValue();
      delay = Integer.parseInt(value);
    } catch (Exception e) {
      AppLogger.throwable(e);
    }
    return delay;
  }

  public ProfitLossCallback getCallback() {
    return callback;
  }

  public double getMultiplier() {
    return multiplier;
  }

  public boolean hasDelay(PortalPropertyStore settings) {
    // Zero means no delay, so any non-zero value counts as delayed, a negative one included.
    return readDelay(settings) != 0;
  }

  public ProfitLossRequest createRequest(PortalPropertyStore settings) {
    return SymbolChangePercentageRequest.createWithDelay(readDelay(settings));
  }
}
