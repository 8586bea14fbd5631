/*
 * Fetches intraday comparison data for a set of symbols and currencies and hands the parsed result
 * to a callback. create builds an instance through the provider, which injects its dependencies.
 * The caller must then call setCallback and setQuery before the request runs, because the URL, the
 * parameters and the parsing all read the query, and every outcome goes to the callback. The
 * onRequest hooks override the base controller. On success the body is parsed as a JSON object,
 * and a parse error becomes a FAIL_PARSE failure.
 */
package d.a.a.a.x.performance;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.rates.model.RatesRequest;
import app.rates.model.SymbolRatesList;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceAnalysisRequest extends BaseController {
    private PerformanceAnalysisCallback callback;
    /**
     * Path segment written after delay/ in the URL, fixed by the constructor argument.
     */
    private int delay;
    /**
     * Supplies symbols, currencies, the period count and the date range. It is null until
     * setQuery, and getParameters, getRequestUrl and onRequestSuccess all dereference it.
     */
    private RatesRequest query2;

    public PerformanceAnalysisRequest(int i) {
        this.delay = i;
    }

    /**
     * Goes through the provider so the injected dependencies are set; for example, create(15)
     * yields a request whose URL contains delay/15.
     */
    public static PerformanceAnalysisRequest create(int i) {
        PerformanceAnalysisRequestProvider.Builder builder = PerformanceAnalysisRequestProvider.builder();
        builder.appComponent(core.CoreSdk.getModule());
        builder.module(CoreSdk.getRequestManager());
        builder.params(new PerformanceAnalysisParams(i));
        return builder.build().get();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String str) {
        // Forwards the response's result, status code and message, plus the string passed with the
        // error, to the callback.
        this.callback.onError(requestResponse.getResult(), requestResponse.getStatusCode(), requestResponse.getResultMessage(), str);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        this.callback.onCancelled();
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String str) {
        try {
            // The parsed rates are paired with the query's own symbols and currencies, so the
            // query must still be the one that was sent.
            this.callback.onSuccess(SymbolRatesList.parse(this.query2.getSymbols(), this.query2.getCurrencies(), new JSONObject(str)));
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("PerformanceAnalysisRequest", "", e);
            // A malformed body is logged and converted into a FAIL_PARSE failure, passing on the
            // response's last-modified value.
            fail(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getLastModified());
        }
    }

    public void setCallback(PerformanceAnalysisCallback performanceAnalysisCallback) {
        this.callback = performanceAnalysisCallback;
    }

    public void setQuery(RatesRequest ratesRequest) {
        this.query2 = ratesRequest;
    }

    @Override
    public RequestParameters getParameters() {
        return this.query2.toRequest();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public RequestURL getRequestUrl() {
        // Segments go in a fixed order: delay, then period (the query count), then from (start of
        // day) and to (end of day), both in compact date-time form. For example, delay 15 and
        // count 30 give .../delay/15/period/30/from/.../to/....
        return RequestURL.restBuilderParts(getRequestInfo2().getCloudUrl(), "historical-service/compare/intraday/delay/" + this.delay + "/period/" + this.query2.getCount() + "/from/" + DateUtils.formatCompactDateTime(this.query2.getFrom().startOfDay()) + "/to/" + DateUtils.formatCompactDateTime(this.query2.getTo().endOfDay())).build();
    }

    @Override
    public String getTag() {
        return "PerformanceAnalysisRequest";
    }
}
