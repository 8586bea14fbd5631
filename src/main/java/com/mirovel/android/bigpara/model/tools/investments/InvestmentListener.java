/*
 * A callback that receives the portfolio's current investment list whenever a presenter reports
 * it.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import java.util.List;

public interface InvestmentListener {
    void onInvestmentsChanged(List<Investment> list);
}
