/*
 * Returns a new InvestmentMyPageRequest from an InvestmentModule; Dagger's checkNotNull throws a
 * NullPointerException if creation yields null.
 */
package com.mirovel.android.bigpara.model.tools.investments;

public final class ProvideMyPageRequestFactory {
    public static InvestmentMyPageRequest provideMyPageRequest(InvestmentModule investmentModule) {
        InvestmentMyPageRequest instance = investmentModule.createMyPageRequest();
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
