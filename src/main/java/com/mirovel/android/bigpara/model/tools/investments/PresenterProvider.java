/*
 * Source of InvestmentPresenter instances, implemented by InvestmentPresenterFactory.
 */
package com.mirovel.android.bigpara.model.tools.investments;

public interface PresenterProvider {
  InvestmentPresenter get();
}
