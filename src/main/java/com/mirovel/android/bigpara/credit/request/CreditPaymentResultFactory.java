/*
 * Extracts the selected credit result from the payment arguments, throwing NullPointerException
 * with a fixed message when it is null.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;

import dagger.internal.Preconditions;

public final class CreditPaymentResultFactory {
  public static CreditResult provideCreditResult(CreditPaymentArgs arg) {
    CreditResult result = arg.getResult();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
