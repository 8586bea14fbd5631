/*
 * Implemented by DaggerCreditComponent, whose get() assembles a new CreditPresenter.
 */
package com.mirovel.android.bigpara.credit.presenter;

public interface CreditPresenterProvider {
  CreditPresenter get();
}
