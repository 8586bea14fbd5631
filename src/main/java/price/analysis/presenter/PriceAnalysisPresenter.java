/*
 * Runs one price analysis request for a symbol and relays its events to the app's listener. create
 * builds the module and the component, and the constructor hands the inner callback, the
 * parameters and the symbol to the request. start and stop submit or cancel the request through
 * the executor. Each request event reaches the inner callback, which reposts it with runOnExecutor
 * before calling the listener.
 */
package price.analysis.presenter;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.sdk.inject.core.price.analysis.request.PriceAnalysisRequest;
import app.sdk.inject.core.price.analysis.request.PriceAnalysisResultCallback;

public class PriceAnalysisPresenter extends AsyncBase {

  /**
   * App listener; it receives events only from inside runOnExecutor.
   */
  private PriceAnalysisCallback listener;

  /**
   * Executes and cancels the request; both start and stop use it.
   */
  private RequestExecutor requestManager;

  private PriceAnalysisRequest request;

  // Forwards request results to the listener through the executor.
  private PriceAnalysisResultCallback callback = new PriceAnalysisResultCallback() {

    private void notifySuccess(
        RequestResponse response, PriceAnalysisParams params, PriceAnalysis analysis
    ) {
      listener.onSuccess(response, params, analysis);
    }

    private void notifyEmptySuccess(RequestResponse response, PriceAnalysisParams params) {
      listener.onEmptySuccess(response, params);
    }

    private void notifyRequestStart(RequestStartEvent event) {
      listener.onRequestStart(event);
    }

    @Override
    public void onRequestStart(RequestStartEvent event) {
      runOnExecutor(() -> notifyRequestStart(event));
    }

    @Override
    public void onEmptySuccess(RequestResponse response, PriceAnalysisParams property) {
      runOnExecutor(() -> notifyEmptySuccess(response, property));
    }

    @Override
    public void onSuccess(
        RequestResponse response, PriceAnalysisParams property, PriceAnalysis data
    ) {
      runOnExecutor(() -> notifySuccess(response, property, data));
    }
  };

  /**
   * Configures the request before any start. Its hooks throw without the callback or the
   * parameters, and isValid rejects a missing symbol.
   */
  protected PriceAnalysisPresenter(
      PriceAnalysisCallback listener,
      RequestExecutor requestManager,
      PriceAnalysisRequest priceAnalysisRequest,
      PriceAnalysisParams param,
      Symbol symbol
  ) {

    this.listener = listener;
    this.requestManager = requestManager;
    this.request = priceAnalysisRequest;
    priceAnalysisRequest.setCallback(callback);
    priceAnalysisRequest.setProperty(param);
    priceAnalysisRequest.setSymbol(symbol);
  }

  /**
   * Entry point for callers. The permission sets the delay and therefore the period: a delay param
   * of "5" sends delay=5.
   */
  public static PriceAnalysisPresenter create(
      Symbol symbol, PriceAnalysisCallback listener, ModulePermission permission
  ) {

    PriceAnalysisComponent.Builder builder = PriceAnalysisComponent.builder();
    builder.appComponent(CoreSdk.getModule());

    PriceAnalysisModule module = new PriceAnalysisModule(symbol, listener, permission);

    builder.module(module);

    Provider provider = builder.build();
    return provider.get();
  }

  // Restarts the request only when it has everything it needs.
  public void start() {
    // When the request is invalid, start does nothing and the listener gets no event at all.
    if (request.isValid()) {
      // Cancels any earlier execution of this same request object before submitting it again.
      requestManager.cancelRequest(request);
      requestManager.executeSingleRequest(request);
    }
  }

  /**
   * Cancels whether or not the request was valid or started.
   */
  public void stop() {
    requestManager.cancelRequest(request);
  }
}
