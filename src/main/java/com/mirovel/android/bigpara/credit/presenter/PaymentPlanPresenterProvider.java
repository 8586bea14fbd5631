/*
 * Implemented by DaggerPaymentPlanComponent, whose get() assembles a new PaymentPlanPresenter.
 */
package com.mirovel.android.bigpara.credit.presenter;

public interface PaymentPlanPresenterProvider {
  PaymentPlanPresenter get();
}
