/*
 * Asks a request for change data on a list of symbols and relays the outcome to a
 * ProfitLossCallback. The constructor registers requestCallback on the request, and requestSymbols
 * fills in the symbols and hands the request to the executor. Results come back through
 * requestCallback, which stamps the multiplier on each change and passes the result on via
 * runOnExecutor. One request object is reused, so each requestSymbols call replaces the previous
 * symbol list.
 */
package app.profitloss.presenter;

import app.profitloss.request.ProfitLossRequest;
import app.profitloss.request.SymbolChangeRequestCallback;
import app.settings.SymbolStore;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.profitlosscalculation.model.SymbolChange;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

public class ProfitLossPresenter extends AsyncBase {

  protected ProfitLossCallback callback;
  protected ProfitLossRequest request;
  protected RequestExecutor requestExecutor;
  protected SymbolStore symbolRepository;
  /**
   * This field initializer runs before the constructor body. callback and multiplier are read only
   * when the request reports back, so the values assigned in the constructor are the ones used.
   */
  protected SymbolChangeRequestCallback requestCallback = new SymbolChangeRequestCallback() {

    private void sendSuccess(List<SymbolChange> symbolChanges) {
      callback.onSuccess(symbolChanges);
    }

    private void sendError(final RequestResult requestResult) {
      callback.onError(requestResult);
    }

    private void sendEmpty() {
      callback.onEmpty();
    }

    @Override
    public void onSuccess(final List<SymbolChange> symbolChanges) {
      for (SymbolChange symbolChange : symbolChanges) {
        // Each change gets the presenter's multiplier as its base price before delivery; an empty
        // list passes through with nothing changed.
        symbolChange.setBasePrice(multiplier);
      }
      // The check runs before scheduling, so a missing callback throws in the caller rather than
      // inside the queued task.
      ensureCallbackSet();
      runOnExecutor(() -> sendSuccess(symbolChanges));
    }

    @Override
    public void onError(final RequestResult requestResult) {
      ensureCallbackSet();
      runOnExecutor(() -> sendError(requestResult));
    }

    @Override
    public void onEmpty() {
      ensureCallbackSet();
      runOnExecutor(() -> sendEmpty());
    }
  };
  protected double multiplier;
  protected boolean delayed;

  public ProfitLossPresenter(SymbolStore symbolStore, double multiplier,
      ProfitLossCallback callback, RequestExecutor requestExecutor, ProfitLossRequest request,
      boolean delayed) {
    this.symbolRepository = symbolStore;
    this.multiplier = multiplier;
    this.callback = callback;
    this.requestExecutor = requestExecutor;
    this.request = request;
    this.delayed = delayed;
    // This must happen before any execution, because SymbolChangePercentageRequest throws
    // IllegalStateException if it reports start or error without a callback.
    this.request.setCallback(requestCallback);
  }

  private void ensureCallbackSet() {
    if (callback == null) {
      throw new IllegalStateException("profitLossCalculationCallback is null.");
    }
  }

  /**
   * Builds a fresh presenter with its own request from the core SDK module; the delay flag and the
   * request delay come from the current portal settings.
   */
  public static ProfitLossPresenter create(double multiplier, ProfitLossCallback callback) {
    return ProfitLossPresenterFactory.builder()
        .appComponent(CoreSdk.getModule())
        .module(new ProfitLossModule(multiplier, callback))
        .build()
        .get();
  }

  /**
   * Looks up four fixed codes in the order XU100, EUR/TRL, USD/TRL, SGLD and keeps only those the
   * store returns; the list may be empty.
   */
  public List<Symbol> getDefaultSymbols() {
    List<Symbol> symbolList = new ArrayList<>();
    final Symbol xu100 = symbolRepository.getSymbol("XU100");
    final Symbol euryell = symbolRepository.getSymbol("EUR/TRL");
    final Symbol usdyell = symbolRepository.getSymbol("USD/TRL");
    final Symbol gau = symbolRepository.getSymbol("SGLD");

    if (xu100 != null) {
      symbolList.add(xu100);
    }

    if (euryell != null) {
      symbolList.add(euryell);
    }

    if (usdyell != null) {
      symbolList.add(usdyell);
    }

    if (gau != null) {
      symbolList.add(gau);
    }

    return symbolList;
  }

  public boolean isDelayed() {
    return delayed;
  }

  /**
   * Overwrites the symbols on the shared request and starts it; results arrive later through
   * requestCallback.
   */
  public void requestSymbols(List<Symbol> symbolList) {
    request.setSymbols(symbolList);
    requestExecutor.executeSingleRequest(request);
  }
}
