package app.statement.presenter;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public abstract class StatementListener {

    public void onBalanceError(RequestStartEvent error) {
    }

    public void onBalanceStarted(RequestResponse requestResponse) {
    }

    public void onCashFlowError(RequestStartEvent error) {
    }

    public void onCashFlowStarted(RequestResponse requestResponse) {
    }

    public void onIncomeError(RequestStartEvent error) {
    }

    public void onIncomeStarted(RequestResponse requestResponse) {
    }

    public void onOptionsError(RequestStartEvent error) {
    }

    public void onOptionsStarted(RequestResponse requestResponse) {
    }

    public void onBalanceLoaded(RequestResponse requestResponse, List<FinancialStatementEntity> items) {
    }

    public void onCashFlowLoaded(RequestResponse requestResponse, List<FinancialStatementEntity> items) {
    }

    public void onOptionsLoaded(RequestResponse requestResponse, List<FinancialStatementEntity> items) {
    }

    public void onPeriodsLoaded(RequestResponse requestResponse, String fromYear, String fromMonth, List<PeriodEntry> periods) {
    }

    public void onSymbolsLoaded(RequestResponse requestResponse, List<String> symbols) {
    }
}
