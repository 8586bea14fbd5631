/*
 * Holds the credit form, the chosen credit result and the view listener for one payment plan
 * presenter. provideService combines the form and the result through CreditPaymentRequest.create
 * on each call.
 */
package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.credit.request.CreditPaymentRequest;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;

public class PaymentPlanModule {

  CreditForm form;
  CreditResult result;
  private PaymentPlanListener listener;

  public PaymentPlanModule(CreditForm form, CreditResult result, PaymentPlanListener listener) {
    this.form = form;
    this.result = result;
    this.listener = listener;
  }

  public PaymentPlanListener getListener() {
    return listener;
  }

  public CreditPaymentRequest provideService() {
    return CreditPaymentRequest.create(form, result);
  }
}
