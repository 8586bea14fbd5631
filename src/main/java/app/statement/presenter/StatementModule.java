/*
 * Supplies the presenter's dependencies. It returns the symbol and listener given to its
 * constructor unchanged, takes fixed options from FinancialStatementOptions factories, and builds
 * requests through the IncomeStatementProvider and LastPeriodProvider components using the core
 * SDK module and request manager. Every request method builds a new request on each call. Neither
 * constructor argument is checked here; a null is only caught by the matching provider class when
 * StatementComponent asks for it.
 */
package app.statement.presenter;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions;

import core.CoreSdk;
import app.financials.request.IncomeStatementProvider;
import app.financials.request.IncomeStatementRequest;
import app.financials.request.LastPeriodProvider;
import app.financials.request.LastPeriodRequest;

public class StatementModule {


    private Symbol symbol;
    private StatementListener listener;


    public StatementModule(Symbol symbol, StatementListener listener) {

        this.symbol = symbol;
        this.listener = listener;

    }

    public FinancialStatementOptions provideBalanceOptions() {
        return FinancialStatementOptions.forBalanceSheet();
    }

    public IncomeStatementRequest provideBalanceRequest() {
        // The three IncomeStatementRequest methods build identical requests; they differ only in
        // the symbol, options and callback the presenter sets on them later.
        final IncomeStatementProvider.Builder builder = IncomeStatementProvider.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.requestModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    public FinancialStatementOptions provideIncomeOptions() {
        return FinancialStatementOptions.forIncome();
    }

    public IncomeStatementRequest provideIncomeRequest() {
        final IncomeStatementProvider.Builder builder = IncomeStatementProvider.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.requestModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    public StatementListener provideListener() {
        return this.listener;
    }

    public FinancialStatementOptions provideCashFlowOptions() {
        return FinancialStatementOptions.forCashFlows();
    }

    public IncomeStatementRequest provideCashFlowRequest() {
        final IncomeStatementProvider.Builder builder = IncomeStatementProvider.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.requestModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    public LastPeriodRequest provideOptionsRequest() {
        // The only request of a different type; its string result is what the presenter turns into
        // period lists.
        final LastPeriodProvider.Builder builder = LastPeriodProvider.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.requestModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    public Symbol provideSymbol() {
        return this.symbol;
    }
}
