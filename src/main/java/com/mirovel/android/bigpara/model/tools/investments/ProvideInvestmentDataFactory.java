/*
 * Returns the view stored in an InvestmentModule; Dagger's checkNotNull throws a
 * NullPointerException when that view is null.
 */
package com.mirovel.android.bigpara.model.tools.investments;

public final class ProvideInvestmentDataFactory {
    public static InvestmentView provideInvestmentData(InvestmentModule investmentModule) {
        InvestmentView instance = investmentModule.getInvestmentData();
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
