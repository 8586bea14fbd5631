/*
 * Returns the module's PaymentPlanListener, throwing NullPointerException with a fixed message if
 * it is null.
 */
package com.mirovel.android.bigpara.credit.presenter;

public final class ProvidePaymentPlanListenerFactory {
  
  public static PaymentPlanListener provideListener(PaymentPlanModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
