/*
 * Supplies the InvestmentPortfolio by asking InvestmentPageDataFactory for it from a
 * PreferencesStore. It throws Dagger's checkNotNull error if that call returns null.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.bigpara.core.PreferencesStore;

import dagger.internal.Preconditions;

public final class InvestmentListFactory {

    public static InvestmentPortfolio provideInvestments(InvestmentPageDataFactory module, PreferencesStore portfolio) {
        return Preconditions.checkNotNull(module.providePageData(portfolio), "Cannot return null from a non-@Nullable @Provides method");
    }

}
