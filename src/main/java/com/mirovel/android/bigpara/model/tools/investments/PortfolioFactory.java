/*
 * Wraps the given portfolio in a new InvestmentMyPageRequest on each call.
 */
package com.mirovel.android.bigpara.model.tools.investments;

public final class PortfolioFactory {

    public static InvestmentMyPageRequest create(InvestmentPortfolio portfolio) {
        return new InvestmentMyPageRequest(portfolio);
    }

}
