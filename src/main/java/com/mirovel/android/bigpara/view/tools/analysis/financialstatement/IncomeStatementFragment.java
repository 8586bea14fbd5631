/*
 * Plugs a StatementPresenter into FinancialStatementFragment, using the presenter's third options
 * set and startOptions. Loaded rows come back through onCashFlowLoaded into onDataLoaded, and
 * failures come back through onCashFlowRequestFail into onRequestError. The presenter is reused
 * while the same Symbol instance is passed and rebuilt otherwise.
 */
package com.mirovel.android.bigpara.view.tools.analysis.financialstatement;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core3.view.fragment.pager.FragmentPagerItem;

import app.statement.presenter.StatementListener;
import app.statement.presenter.StatementPresenter;

import java.util.List;

public class IncomeStatementFragment extends FinancialStatementFragment {

    private StatementPresenter loader;
    /**
     * Symbol of the last request. Reference equality with the next symbol decides whether the
     * presenter is reused.
     */
    private Symbol symbol3;

    private StatementListener listener = new StatementListener() {
        @Override
        public void onCashFlowLoaded(RequestResponse response, List<FinancialStatementEntity> entities) {
            onDataLoaded(entities);
        }

        @Override
        public void onCashFlowRequestFail(RequestResponse response) {
            onRequestError(response);
        }
    };

    /**
     * Packs the symbol and options into arguments via createArguments, and passes key as both of
     * the first two values of the pager item.
     */
    public static final FragmentPagerItem newInstance(String key, Symbol symbol, FinancialStatementOptions options) {

        return FragmentPagerItem.create(key, key, IncomeStatementFragment.class, FinancialStatementFragment.createArguments(symbol, options));
    }

    @Override
    protected void fetchStatement(Symbol symbol, String term, boolean consolidated) {
        // The consolidated flag is always sent as true here, whatever was passed
        if (loader != null && symbol3 == symbol) {
            com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions statementOptions = loader.getThirdOptions();
            statementOptions.setCurrency(term);
            statementOptions.setConsolidated(true);
        }else {
            // The new presenter is bound to the listener above and given the fragment's UI runner
            // as its executor before its options are set.
            loader = StatementPresenter.create(symbol, listener);
            loader.setExecutor(getUiRunner());
            com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions statementOptions = loader.getThirdOptions();
            statementOptions.setCurrency(term);
            statementOptions.setConsolidated(true);
        }
        this.symbol3 = symbol;
        loader.startOptions();
    }
}
