/*
 * Constructs a bare CreditPaymentRequest from form and result. Its inherited fields stay unset
 * until the component's injection step runs.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;

public final class CreditPaymentRequestFactory {
  public static CreditPaymentRequest newCreditPaymentRequest(CreditForm form, CreditResult result) {
    return new CreditPaymentRequest(form, result);
  }
}
