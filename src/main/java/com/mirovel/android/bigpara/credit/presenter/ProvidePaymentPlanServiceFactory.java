/*
 * Returns the CreditPaymentRequest the module builds from its form and result, throwing
 * NullPointerException with a fixed message if it is null.
 */
package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.credit.request.CreditPaymentRequest;

public final class ProvidePaymentPlanServiceFactory {
  
  public static CreditPaymentRequest providePaymentPlanService(PaymentPlanModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
