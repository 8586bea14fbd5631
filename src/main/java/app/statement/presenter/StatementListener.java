/*
 * Receives every event StatementPresenter reports: start, failure and loaded results for its
 * requests, plus the symbol and period lists derived from the last reported period. Each method is
 * a no-op, so a subclass overrides only the events it needs. The presenter passes most of these
 * calls through runOnExecutor rather than invoking them from the request callback directly.
 */
package app.statement.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public abstract class StatementListener {

    public void onBalanceRequestStart(RequestStartEvent event) {
    }

    public void onBalanceRequestFail(RequestResponse requestResponse) {
    }

    public void onCashFlowRequestStart(RequestStartEvent event) {
    }

    public void onCashFlowRequestFail(RequestResponse requestResponse) {
    }

    public void onIncomeRequestStart(RequestStartEvent event) {
    }

    public void onIncomeRequestFail(RequestResponse requestResponse) {
    }

    public void onOptionsRequestStart(RequestStartEvent event) {
    }

    public void onOptionsRequestFail(RequestResponse requestResponse) {
    }

    public void onBalanceLoaded(RequestResponse requestResponse, List<FinancialStatementEntity> items) {
    }

    public void onCashFlowLoaded(RequestResponse requestResponse, List<FinancialStatementEntity> items) {
    }

    public void onOptionsLoaded(RequestResponse requestResponse, List<FinancialStatementEntity> items) {
    }

    /**
     * fromYear and fromMonth are the raw parts of the period string, not rounded to a quarter;
     * periods begins with the latest year.
     */
    public void onPeriodsLoaded(RequestResponse requestResponse, String fromYear, String fromMonth, List<PeriodEntry> periods) {
    }

    public void onSymbolsLoaded(RequestResponse requestResponse, List<String> symbols) {
    }
}
