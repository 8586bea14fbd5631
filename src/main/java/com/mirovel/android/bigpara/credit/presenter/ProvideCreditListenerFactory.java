/*
 * Returns the module's CreditListener, throwing NullPointerException with a fixed message if it is
 * null.
 */
package com.mirovel.android.bigpara.credit.presenter;

public final class ProvideCreditListenerFactory {
  
  public static CreditListener provideListener(CreditModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
