package com.mirovel.android.bigpara.model.tools.investments;

import f.a.a;

public final class ProvideInvestmentDataFactory implements a {
    public static InvestmentView provideInvestmentData(InvestmentModule investmentModule) {
        InvestmentView instance = investmentModule.getInvestmentData();
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
