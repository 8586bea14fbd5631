/*
 * Profit/loss module that passes the multiplier and callback to ProfitLossModule and reports a
 * fixed delay of 15, whatever property store it is given.
 */
package com.mirovel.android.bigpara.model.tools.profitlosscalculation;

import app.profitloss.presenter.ProfitLossCallback;
import app.profitloss.presenter.ProfitLossModule;
import app.settings.PortalPropertyStore;

public class DovizProfitLossCalculation extends ProfitLossModule {
    public DovizProfitLossCalculation(double multiplier, ProfitLossCallback listener) {
        super(multiplier, listener);
    }

    @Override
    protected int readDelay(PortalPropertyStore source) {
        return 15;
    }
}
