/*
 * Supplies an InvestmentListHelper through a single get method.
 */
package com.mirovel.android.bigpara.model.tools.investments;

public interface InvestmentListHelperProvider {

    InvestmentListHelper get();
}
