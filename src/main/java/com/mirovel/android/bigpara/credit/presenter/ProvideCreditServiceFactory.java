package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.credit.request.CreditResultsRequest;

public final class ProvideCreditServiceFactory implements f.a.a {
  
  public static CreditResultsRequest provideCreditService(CreditModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
