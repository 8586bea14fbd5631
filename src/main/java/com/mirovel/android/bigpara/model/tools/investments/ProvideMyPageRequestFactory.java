package com.mirovel.android.bigpara.model.tools.investments;

import f.a.a;

public final class ProvideMyPageRequestFactory implements a {
    public static InvestmentMyPageRequest provideMyPageRequest(InvestmentModule investmentModule) {
        InvestmentMyPageRequest instance = investmentModule.createMyPageRequest();
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
