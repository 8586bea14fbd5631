package com.mirovel.android.bigpara.model.tools.investments;

import f.a.a;

public final class PortfolioFactory implements a {

    public static InvestmentMyPageRequest create(InvestmentPortfolio portfolio) {
        return new InvestmentMyPageRequest(portfolio);
    }

}
