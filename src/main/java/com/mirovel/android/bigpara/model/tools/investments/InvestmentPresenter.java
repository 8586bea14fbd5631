/*
 * Applies add, update and remove to the InvestmentPortfolio held by a PreferencesStore and calls
 * save after each change. refresh sends the current list to the listener. create wires the
 * presenter through InvestmentPresenterFactory using CoreSdk's module and a ListenerModule
 * wrapping the given listener.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Symbol;

import core.CoreSdk;

public class InvestmentPresenter extends AsyncBase {

    private PreferencesStore portfolio;
    private InvestmentListener listener;

    protected InvestmentPresenter(PreferencesStore portfolio, InvestmentListener listener) {
        this.portfolio = portfolio;
        this.listener = listener;
    }

    public static InvestmentPresenter create(InvestmentListener listener) {
        InvestmentPresenterFactory.Builder builder = InvestmentPresenterFactory.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.view(new ListenerModule(listener));

        return builder.build().get();
    }

    private void notifyListener() {
        // The listener receives the live list from the portfolio, not a copy made here.
        listener.onInvestmentsChanged(portfolio.getInvestmentList().getInvestments());
    }

    public void addInvestment(Symbol symbol, double amount, double price) {
        portfolio.getInvestmentList().addInvestment(symbol, amount, price);
        save();
    }

    public void updateInvestment(Symbol symbol, Double amount, Double price) {
        portfolio.getInvestmentList().updateInvestment(symbol, amount, price);
        save();
    }

    public void removeInvestment(Investment investment) {
        portfolio.getInvestmentList().removeInvestment(investment);
        save();
    }

    /**
     * The changes themselves never call the listener. Only refresh does, by handing notifyListener
     * to runOnExecutor.
     */
    public void refresh() {
        runOnExecutor(this::notifyListener);
    }

    /**
     * Saving consists only of asking the store to refresh its investment list.
     */
    public void save() {
        portfolio.refreshInvestmentList();
    }
}
