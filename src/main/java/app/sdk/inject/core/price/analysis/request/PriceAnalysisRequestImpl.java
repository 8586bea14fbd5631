/*
 * Builds and handles the price analysis call. The presenter sets the parameters, callback and
 * symbol. getRequestUrl combines the parameters with the symbol's cloud code to form a query under
 * the cloud URL. The BaseController hooks pass start, error and success events to the callback. A
 * success body is parsed as JSON into a PriceAnalysis, and a parse failure is logged and reported
 * through fail.
 */
package app.sdk.inject.core.price.analysis.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceAnalysisRequestImpl extends BaseController implements PriceAnalysisRequest {

  private PriceAnalysisResultCallback callback;
  private PriceAnalysisParams property;

  private Symbol symbol;

  protected PriceAnalysisRequestImpl() {
  }

  /**
   * Returns a fully injected instance by building a RequestComponent over the core SDK module and
   * the request manager; the constructor alone sets none of the injected fields.
   */
  public static PriceAnalysisRequestImpl create() {
    RequestComponent.Builder builder = RequestComponent.builder();
    builder.appComponent(CoreSdk.getModule());
    builder.module(CoreSdk.getRequestManager());

    RequestProvider provider = builder.build();
    return provider.get();
  }

  /**
   * Throws IllegalStateException when the parameters or the callback are unset. Every event hook
   * runs it first, so a missing setter fails with a clear message instead of a
   * NullPointerException on the callback.
   */
  private void checkRequiredFields() {
    if (property == null) {
      throw new IllegalStateException("PriceAnalysisRequestProperty is null. Use setProperty " + "method");
    }
    if (callback == null) {
      throw new IllegalStateException("PriceAnalysisRequestCallback is null. Use setCallback method");
    }
  }

  @Override
  public RequestParameters getParameters() {
    return null;
  }

  @Override
  public boolean isValid() {
    return property != null
        && !Symbol.isEmpty(symbol) && symbol.getCloudCode() != null && !symbol.getCloudCode().isEmpty();
  }

  @Override
  protected void onRequestError(RequestResponse response, String responseBody) {
    checkRequiredFields();
    callback.onEmptySuccess(response, property);
  }

  @Override
  protected void onRequestStart(RequestStartEvent event) {
    checkRequiredFields();
    callback.onRequestStart(event);
  }

  @Override
  protected void onRequestSuccess(RequestResponse response, String body) {
    checkRequiredFields();

    try {
      // A body that is not valid JSON throws here and goes to the catch block.
      JSONObject root = new JSONObject(body);

      PriceAnalysis data = PriceAnalysis.createFromJson(root);
      callback.onSuccess(response, property, data);
    } catch (JSONException e) {
      AppLogger.exceptionWithMessage("PriceAnalysisRequestImpl", "", e);
      // Reports the parse failure with code 0 and empty strings, keeping the response's
      // last-modified value.
      fail(RequestResult.FAIL_PARSE, 0, "", "", response.getLastModified());
    }
  }

  @Override
  public String getTag() {
    return "PriceAnalysisRequestImpl";
  }

  @Override
  public void setSymbol(Symbol symbol) {
    this.symbol = symbol;
  }

  @Override
  public RequestType getRequestType() {
    return RequestType.CLOUD_GET_AUTHORIZATION;
  }

  @Override
  public void setCallback(PriceAnalysisResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void setProperty(PriceAnalysisParams property) {
    this.property = property;
  }


  @Override
  public RequestURL getRequestUrl() {
    // Returns null without building a URL whenever isValid fails, for example when the symbol has
    // no cloud code.
    if (!isValid()) {
      return null;
    }

    RequestURL.RequestURLBuilder builder =
        RequestURL.restBuilderParts(getRequestInfo2().getCloudUrl(),
            "historical-service/priceanalysis"
        );
    // The period holds the module's delay, so a delay of 15 is sent as delay=15; both dates go out
    // in compact date-time form.
    builder.addParameter("delay", property.getPeriod());
    builder.addParameter("code", symbol.getCloudCode());
    builder.addParameter("from", DateUtils.formatCompactDateTime(property.getStartDate()));
    builder.addParameter("to", DateUtils.formatCompactDateTime(property.getEndDate()));
    return builder.build();
  }
}
