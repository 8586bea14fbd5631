/*
 * Holds the view given to InvestmentListHelper.create and makes a new InvestmentMyPageRequest on
 * each createMyPageRequest call; the Provide*Factory classes read both.
 */
package com.mirovel.android.bigpara.model.tools.investments;

public class InvestmentModule {
    private InvestmentView investmentData;

    public InvestmentModule(InvestmentView investmentView) {
        investmentData = investmentView;
    }

    public InvestmentView getInvestmentData() {
        return investmentData;
    }

    public InvestmentMyPageRequest createMyPageRequest() {
        return InvestmentMyPageRequest.create();
    }
}
