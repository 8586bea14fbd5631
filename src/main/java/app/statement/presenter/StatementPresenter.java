/*
 * Runs four requests for one symbol and relays their outcomes to a StatementListener. The
 * constructor binds each request to one of four RequestCallback fields, sets the symbol on all
 * four, and sets options on the three statement requests, so the start methods only execute a
 * request. Callbacks send listener calls through runOnExecutor, except on last-period success,
 * which calls loadPeriods directly. loadPeriods builds year and quarter-month lists, fills empty
 * currencies and schedules the notifications.
 */
package app.statement.presenter;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.base.RequestCallback;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.financials.request.IncomeStatementRequest;
import app.financials.request.LastPeriodRequest;

import java.util.ArrayList;
import java.util.List;

public class StatementPresenter extends AsyncBase {

  private RequestExecutor view;

  private StatementListener listener;

  private IncomeStatementRequest cashFlowRequest;
  private FinancialStatementOptions thirdOptions;
  private IncomeStatementRequest incomeRequest;
  private IncomeStatementRequest optionsRequest;
  /**
   * Years before the latest one that loadPeriods covers; the default of 5 yields six entries.
   */
  private int periodCount;
  private FinancialStatementOptions secondOptions;
  /**
   * Holds the LastPeriodRequest; its callback is optionsListener, whose success drives
   * loadPeriods.
   */
  private LastPeriodRequest balanceRequest;


  /**
   * Callback of incomeRequest: start and failure use the balance listener methods, while a success
   * is reported as onOptionsLoaded.
   */
  private RequestCallback<List<FinancialStatementEntity>> balanceListener = new RequestCallback<List<FinancialStatementEntity>>() {

    private void balanceRequestStart(final RequestStartEvent event) {
      StatementPresenter.this.listener.onBalanceRequestStart(event);
    }

    private void balanceRequestFail(final RequestResponse res) {
      StatementPresenter.this.listener.onBalanceRequestFail(res);
    }

    private void optionsLoaded(final RequestResponse response, final List<FinancialStatementEntity> items) {
      StatementPresenter.this.listener.onOptionsLoaded(response, items);
    }

    @Override
    public void onRequestFail(final RequestResponse res) {
      StatementPresenter.this.runOnExecutor(() -> balanceRequestFail(res));
    }

    @Override
    public void onRequestStart(final RequestStartEvent event) {
      StatementPresenter.this.runOnExecutor(() -> balanceRequestStart(event));
    }

    @Override
    public void onSuccess(final RequestResponse response, final List<FinancialStatementEntity> items) {
      StatementPresenter.this.runOnExecutor(() -> optionsLoaded(response, items));
    }
  };


  /**
   * Callback of optionsRequest; a success is reported as onCashFlowLoaded.
   */
  private RequestCallback<List<FinancialStatementEntity>> cashFlowListener = new RequestCallback<List<FinancialStatementEntity>>() {

    private void cashFlowRequestStart(final RequestStartEvent event) {
      StatementPresenter.this.listener.onCashFlowRequestStart(event);
    }

    private void cashFlowRequestFail(final RequestResponse res) {
      StatementPresenter.this.listener.onCashFlowRequestFail(res);
    }

    private void incomeLoaded(final RequestResponse response, final List<FinancialStatementEntity> items) {
      StatementPresenter.this.listener.onCashFlowLoaded(response, items);
    }

    @Override
    public void onRequestFail(final RequestResponse res) {
      StatementPresenter.this.runOnExecutor(() -> cashFlowRequestFail(res));
    }

    @Override
    public void onRequestStart(final RequestStartEvent event) {
      StatementPresenter.this.runOnExecutor(() -> cashFlowRequestStart(event));
    }

    @Override
    public void onSuccess(final RequestResponse response, final List<FinancialStatementEntity> items) {
      StatementPresenter.this.runOnExecutor(() -> incomeLoaded(response, items));
    }
  };

  /**
   * Callback of cashFlowRequest: start and failure use the income listener methods, and a success
   * is reported as onBalanceLoaded.
   */
  private RequestCallback<List<FinancialStatementEntity>> incomeListener = new RequestCallback<List<FinancialStatementEntity>>() {

    private void balanceLoaded(final RequestResponse response, final List<FinancialStatementEntity> items) {
      StatementPresenter.this.listener.onBalanceLoaded(response, items);
    }

    private void incomeRequestStart(final RequestStartEvent event) {
      StatementPresenter.this.listener.onIncomeRequestStart(event);
    }

    private void incomeRequestFail(final RequestResponse res) {
      StatementPresenter.this.listener.onIncomeRequestFail(res);

    }

    @Override
    public void onRequestFail(final RequestResponse res) {
      StatementPresenter.this.runOnExecutor(() -> incomeRequestFail(res));
    }

    @Override
    public void onRequestStart(final RequestStartEvent event) {
      StatementPresenter.this.runOnExecutor(() -> incomeRequestStart(event));
    }

    @Override
    public void onSuccess(final RequestResponse response, final List<FinancialStatementEntity> items) {
      StatementPresenter.this.runOnExecutor(() -> balanceLoaded(response, items));
    }
  };


  private RequestCallback<String> optionsListener = new RequestCallback<String>() {

    private void optionsRequestStart(final RequestStartEvent event) {
      StatementPresenter.this.listener.onOptionsRequestStart(event);
    }

    private void optionsRequestFail(final RequestResponse response) {
      StatementPresenter.this.listener.onOptionsRequestFail(response);
    }

    @Override
    public void onRequestFail(final RequestResponse res) {
      StatementPresenter.this.runOnExecutor(() -> optionsRequestFail(res));
    }

    @Override
    public void onRequestStart(final RequestStartEvent event) {
      StatementPresenter.this.runOnExecutor(() -> optionsRequestStart(event));
    }

    @Override
    public void onSuccess(final RequestResponse response, final String lastPeriod) {
      // Unlike the other callbacks, this calls loadPeriods directly, so the parsing runs in the
      // thread that delivers the result; only the final notification goes through runOnExecutor.
      StatementPresenter.this.loadPeriods(lastPeriod);
    }
  };
  private FinancialStatementOptions firstOptions;

  protected StatementPresenter(final RequestExecutor view,
      final Symbol symbol,
      final StatementListener listener,
      final LastPeriodRequest balanceRequest,
      final IncomeStatementRequest incomeRequest,
      final IncomeStatementRequest cashFlowRequest,
      final IncomeStatementRequest optionsRequest,
      final FinancialStatementOptions firstOptions,
      final FinancialStatementOptions secondOptions,
      final FinancialStatementOptions thirdOptions) {

    this.view = view;
    this.listener = listener;

    this.balanceRequest = balanceRequest;
    this.incomeRequest = incomeRequest;
    this.cashFlowRequest = cashFlowRequest;
    this.firstOptions = firstOptions;
    this.secondOptions = secondOptions;
    this.optionsRequest = optionsRequest;
    this.thirdOptions = thirdOptions;

    // Listener events follow the callback, not the field name; for example, incomeRequest reports
    // through balanceListener.
    balanceRequest.setCallback(optionsListener);
    this.incomeRequest.setCallback(balanceListener);
    cashFlowRequest.setCallback(incomeListener);
    this.optionsRequest.setCallback(cashFlowListener);

    // There is no symbol setter, so each presenter serves one symbol; another symbol needs another
    // create call.
    this.balanceRequest.setSymbol(symbol);
    this.incomeRequest.setSymbol(symbol);
    cashFlowRequest.setSymbol(symbol);
    this.optionsRequest.setSymbol(symbol);

    // balanceRequest, the LastPeriodRequest, gets no options.
    this.incomeRequest.setOptions(firstOptions);
    cashFlowRequest.setOptions(secondOptions);
    this.optionsRequest.setOptions(thirdOptions);

    this.periodCount = 5;

  }


  /**
   * Main entry point; a null symbol or listener surfaces here as a NullPointerException from the
   * provider classes.
   */
  public static StatementPresenter create(final Symbol symbol,
      final StatementListener listener) {
    final StatementComponent.Builder builder = StatementComponent.builder();
    builder.appComponent(CoreSdk.getModule());
    builder.module(new StatementModule(symbol, listener));
    final PresenterProvider presenterProvider = builder.build();
    final StatementPresenter presenter = presenterProvider.get();
    return presenter;
  }


  /**
   * Both events report RequestResponse.success(); lastPeriod has at least two parts because
   * loadPeriods already read last[1].
   */
  private void notifyLoading(final List<String> symbols, final String lastPeriod[], final List<PeriodEntry> periods) {

    this.listener.onSymbolsLoaded(RequestResponse.success(), symbols);
    this.listener.onPeriodsLoaded(RequestResponse.success(), lastPeriod[0], lastPeriod[1], periods);

  }

  /**
   * Expects year-month text. Input without a dash throws ArrayIndexOutOfBoundsException, and a
   * non-numeric part throws NumberFormatException, both before any listener call.
   */
  private void loadPeriods(final String lastPeriod) {

    final List<PeriodEntry> periods = new ArrayList<>();
    final List<String> symbols = new ArrayList<>();

    final String[] last = lastPeriod.split("-");

    int year = Integer.parseInt(last[0]);
    // Round the month down to the end of its quarter
    int month = Integer.parseInt(last[1]) - Integer.parseInt(last[1]) % 3;
    month = month - month % 3;

    final int initialYear = year;

    // Runs from the latest year back periodCount years inclusive; a negative count gives no
    // entries. For year Y and month 8, month becomes 6. The first entry holds 6 and 3, and Y-1
    // through Y-5 each hold 12, 9, 6 and 3, giving 22 symbols.
    for (int i = initialYear; i >= initialYear - this.periodCount; i--) {

      final PeriodEntry entry = new PeriodEntry();

      String.valueOf(i);
      entry.months = new ArrayList<>();

      // Stops before 0, so months 1 or 2, rounded to 0, leave the latest year's entry empty.
      for (int j = month; j >= 3; j = j - 3) {
        // Keys are year-month without zero padding, newest first.
        symbols.add(i + "-" + j);
        entry.months.add(String.valueOf(j));
      }

      month = 12;

      // Empty entries are still added so that positions stay aligned with years.
      periods.add(entry);
    }

    // Fills a currency only when it is null or empty and a symbol exists; it takes the newest key,
    // e.g. Y-6, and keeps any currency already set.
    if ((this.getFirstOptions().getCurrency() == null || this.getFirstOptions().getCurrency().length() == 0) && symbols.size() > 0) {
      this.getFirstOptions().setCurrency(symbols.get(0));
    }
    if ((this.getSecondOptions().getCurrency() == null || this.getSecondOptions().getCurrency().length() == 0) && symbols.size() > 0) {
      this.getSecondOptions().setCurrency(symbols.get(0));
    }
    if ((this.getThirdOptions().getCurrency() == null || this.getThirdOptions().getCurrency().length() == 0) && symbols.size() > 0) {
      this.getThirdOptions().setCurrency(symbols.get(0));
    }
    this.runOnExecutor(() -> notifyLoading(symbols, last, periods));

  }

  public void startCashFlow() {
    this.view.executeSingleRequest(this.cashFlowRequest);
  }

  /**
   * Runs the LastPeriodRequest; a success ends in onSymbolsLoaded and onPeriodsLoaded.
   */
  public void startBalance() {
    this.view.executeSingleRequest(this.balanceRequest);
  }

  /**
   * Not validated, and read only when a last period arrives.
   */
  public void setPeriodCount(final int periodCount) {
    this.periodCount = periodCount;
  }


  /**
   * Returns the stored object passed to incomeRequest.setOptions; loadPeriods sets its currency
   * through this getter.
   */
  public FinancialStatementOptions getFirstOptions() {
    return this.firstOptions;
  }

  public FinancialStatementOptions getThirdOptions() {
    return this.thirdOptions;
  }

  public FinancialStatementOptions getSecondOptions() {
    return this.secondOptions;
  }

  /**
   * Runs incomeRequest, which holds the module's balance request; a success arrives as
   * onOptionsLoaded.
   */
  public void startIncome() {
    this.view.executeSingleRequest(this.incomeRequest);
  }

  public void startOptions() {
    this.view.executeSingleRequest(this.optionsRequest);
  }

}
