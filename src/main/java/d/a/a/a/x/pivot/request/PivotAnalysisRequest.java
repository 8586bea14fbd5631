/*
 * Fetches pivot indicator data for one symbol and passes the parsed analysis to a callback. create
 * builds it through the provider so its dependencies are injected. setCallback and setPivotModel
 * must be called before it runs, because the URL and the parameters read the model and every
 * outcome goes to the callback. A success body is parsed as a JSON array, and a parse error is
 * logged and turned into a FAIL_PARSE failure.
 */
package d.a.a.a.x.pivot.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotAnalysis;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import org.json.JSONArray;
import org.json.JSONException;

public class PivotAnalysisRequest extends BaseController {
    private PivotAnalysisCallback callback;
    /**
     * Null until setPivotModel; the presenter sets it right before each send.
     */
    private PivotRequest pivotModel;

    /**
     * Protected; instances normally come from create, which injects the dependencies.
     */
    protected PivotAnalysisRequest() {
    }

    public static PivotAnalysisRequest create() {
        PivotRequestProvider.Builder builder = PivotRequestProvider.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.module(CoreSdk.getRequestManager());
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
            // Expects the body to be a JSON array; an object or other text throws JSONException
            // and is handled below.
            this.callback.onSuccess(PivotAnalysis.fromJson(new JSONArray(str)));
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("PivotAnalysisRequest", "", e);
            // The body is logged and reported through fail as FAIL_PARSE, keeping the response's
            // last-modified value.
            fail(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getLastModified());
        }
    }

    public void setCallback(PivotAnalysisCallback pivotAnalysisCallback) {
        this.callback = pivotAnalysisCallback;
    }

    public void setPivotModel(PivotRequest pivotRequest) {
        this.pivotModel = pivotRequest;
    }

    @Override
    public RequestParameters getParameters() {
        return this.pivotModel.toRequest();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public RequestURL getRequestUrl() {
        // Query parameters follow a fixed base path. For example, a model with count 10 sends
        // delay=10 alongside code, period and last=2.
        RequestURL.RequestURLBuilder restBuilderParts = RequestURL.restBuilderParts(getRequestInfo2().getCloudUrl(), "historical-service/indicator/");
        restBuilderParts.addParameter("code", this.pivotModel.getSymbol());
        restBuilderParts.addParameter("delay", this.pivotModel.getCount());
        restBuilderParts.addParameter("period", this.pivotModel.getTimeFrame());
        // last is always 2, whatever the model holds.
        restBuilderParts.addParameter("last", 2);
        return restBuilderParts.build();
    }

    @Override
    public String getTag() {
        return "PivotAnalysisRequest";
    }
}
