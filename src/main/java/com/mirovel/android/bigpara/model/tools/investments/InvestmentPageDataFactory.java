/*
 * Supplies the request's InvestmentPortfolio, which is the investment list held by the given
 * PreferencesStore.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.bigpara.core.PreferencesStore;

public class InvestmentPageDataFactory {
    public InvestmentPageDataFactory() {
    }

    public InvestmentPortfolio providePageData(PreferencesStore preferencesStore) {
        return preferencesStore.getInvestmentList();
    }
}
