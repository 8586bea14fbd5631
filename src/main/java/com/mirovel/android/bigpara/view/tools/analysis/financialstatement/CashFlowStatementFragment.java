/*
 * Plugs a StatementPresenter into FinancialStatementFragment. It keeps one presenter for as long
 * as the same Symbol instance is passed, writes the term and consolidated flag into the
 * presenter's second options set, and starts it with startCashFlow. Loaded rows arrive through
 * onBalanceLoaded and go to onDataLoaded. Failures arrive through onIncomeRequestFail and go to
 * onRequestError, which ends the progress state.
 */
package com.mirovel.android.bigpara.view.tools.analysis.financialstatement;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core3.view.fragment.pager.FragmentPagerItem;

import app.statement.presenter.StatementListener;
import app.statement.presenter.StatementPresenter;

import java.util.List;

public class CashFlowStatementFragment extends FinancialStatementFragment {

    private StatementPresenter loader;
    private Symbol symbol4;


    /**
     * Created together with the fragment, so the same listener instance is handed to each
     * presenter this fragment creates.
     */
    private StatementListener listener = new StatementListener() {
        @Override
        public void onBalanceLoaded(RequestResponse response, List<FinancialStatementEntity> result) {
            onDataLoaded(result);
        }

        @Override
        public void onIncomeRequestFail(RequestResponse response) {
            onRequestError(response);
        }
    };

    public static final FragmentPagerItem newInstance(String key, Symbol symbol, FinancialStatementOptions options) {

        return FragmentPagerItem.create(key, key, CashFlowStatementFragment.class, FinancialStatementFragment.createArguments(symbol, options));
    }

    @Override
    protected void fetchStatement(Symbol symbol, String term, boolean consolidated) {

        if (loader != null && symbol4 == symbol) {
            com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions statementOptions = loader.getSecondOptions();
            statementOptions.setCurrency(term);
            statementOptions.setConsolidated(consolidated);
        } else {
            // Taken when no presenter exists yet or the Symbol object differs from symbol4. The
            // new presenter gets the fragment's UI runner as its executor before its options are
            // set.
            loader = StatementPresenter.create(symbol, listener);
            loader.setExecutor(getUiRunner());
            com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions statementOptions = loader.getSecondOptions();
            statementOptions.setCurrency(term);
            statementOptions.setConsolidated(consolidated);
        }
        // Recorded after either branch, so the next call with this same Symbol instance reuses the
        // presenter.
        this.symbol4 = symbol;
        loader.startCashFlow();
    }
}
