/*
 * Returns the CreditResultsRequest the module builds from its form, throwing NullPointerException
 * with a fixed message if it is null.
 */
package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.credit.request.CreditResultsRequest;

public final class ProvideCreditServiceFactory {
  
  public static CreditResultsRequest provideCreditService(CreditModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
