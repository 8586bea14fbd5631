/*
 * Fetches change-percentage snapshots for a set of symbols from the cloud service and reports them
 * through a SymbolChangeRequestCallback. createWithDelay builds the request through
 * SymbolChangeRequestInjector, so its base-controller dependencies are filled. setCallback and
 * setSymbols must be called before the request runs. The BaseController hooks below form the URL
 * and form body and report the start, success or failure of the call.
 */
package app.profitloss.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.profitlosscalculation.model.SymbolChange;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SymbolChangePercentageRequest extends BaseController implements ProfitLossRequest {

  private List<Symbol> symbols;
  private SymbolChangeRequestCallback callback;
  /**
   * This value is sent as the delay query parameter on every call; it is 0 when the portal gives
   * no valid delay.
   */
  private int delay;

  protected SymbolChangePercentageRequest(int delay) {
    super();
    this.delay = delay;
  }

  private void checkCallbackSet() {
    if (callback == null) {
      throw new IllegalStateException(
          "PriceAnalysisRequestCallback is null. Use setCallback method.");
    }
  }

  public static SymbolChangePercentageRequest createWithDelay(int delay) {
    return SymbolChangeRequestInjector.builder()
        .appComponent(CoreSdk.getModule())
        .requestModule(CoreSdk.getRequestManager())
        .delayHolder(new DelayHolder(delay))
        .build()
        .get();
  }

  @Override
  protected void onRequestError(RequestResponse requestResponse, String s) {
    checkCallbackSet();

    callback.onError(requestResponse.getResult());
  }

  /**
   * The start of the request is reported to the listener as onEmpty.
   */
  @Override
  protected void onRequestStart(RequestStartEvent requestStartEvent) {
    checkCallbackSet();

    callback.onEmpty();
  }

  @Override
  protected void onRequestSuccess(RequestResponse requestResponse, String body) {
    JSONArray jsonArray;
    try {
      jsonArray = new JSONArray(body);
      List<SymbolChange> symbolChanges = new ArrayList<>();

      // Each array element becomes one SymbolChange, in array order. A body of "[]" delivers an
      // empty list through onSuccess, not onEmpty.
      for (int i = 0; i < jsonArray.length(); i++) {
        SymbolChange symbolChange =
            SymbolChange.createFromJSON(jsonArray.getJSONObject(i), getPaging());
        symbolChanges.add(symbolChange);
      }
      callback.onSuccess(symbolChanges);
    } catch (JSONException jsonException) {
      AppLogger.exceptionWithMessage("SymbolChangePercentageRequestImpl", "", jsonException);
      fail(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getLastModified());
    }
  }

  @Override
  public String getTag() {
    return "SymbolChangePercentageRequestImpl";
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.CLOUD_GET_AUTHORIZATION;
  }

  @Override
  public RequestURL getRequestUrl() {
    // The path is appended to the cloud base URL from getRequestInfo2. The delay parameter is
    // always added, even when it is 0; a delay of 15 is sent as delay=15.
    RequestURL.RequestURLBuilder builder1 =
        RequestURL.restBuilderParts(getRequestInfo2().getCloudUrl(), "snapshot-service/multisnapshot");
    builder1.addParameter("delay", delay);
    return builder1.build();
  }

  @Override
  public RequestParameters getParameters() {
    RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();

    // Adds one "c" entry per symbol, in list order, and needs setSymbols to have run with a
    // non-null list. Two symbols give two "c" entries plus the five "f" entries below.
    for (Symbol symbol : symbols) {
      builder.add("c", symbol.getCloudCode());
    }

    // The repeated "f" keys name the fields requested for each symbol.
    builder.add("f", "dailyChangePercentage");
    builder.add("f", "weeklyChangePercentage");
    builder.add("f", "monthlyChangePercentage");
    builder.add("f", "yearlyChangePercentage2");

    builder.add("f", "time");

    return builder.build();
  }

  @Override
  public void setCallback(SymbolChangeRequestCallback symbolChangeRequestCallback) {
    callback = symbolChangeRequestCallback;
  }

  @Override
  public void setSymbols(List<Symbol> symbolList) {
    this.symbols = symbolList;
  }
}
