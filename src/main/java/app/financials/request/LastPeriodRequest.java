package app.financials.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.base.RequestCallback;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import org.json.JSONArray;

public class LastPeriodRequest extends BaseController {

    private RequestCallback<String> callback;
    private Symbol symbol;

    protected LastPeriodRequest() {
    }

    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Request Callback cannot be null. Use setCallback method.");
        }
    }

    @Override
    protected void onFailure(RequestResponse response, String errorContent) {
        checkCallback();
        callback.onComplete(response);
    }

    @Override
    protected void onError(RequestStartEvent errorEvent) {
        checkCallback();
        callback.onFailure(errorEvent);
    }

    @Override
    protected void onSuccess(RequestResponse response, String responseContent) {
        checkCallback();
        try {
            String lastBalanceSheetPeriod = new JSONArray(responseContent).getJSONObject(0).getString("lastBalanceSheetPeriod");
            callback.onSuccess(response, lastBalanceSheetPeriod);
        } catch (Exception e) {
            AppLogger.exception("LastPeriodRequest", e);
            notifyResult(RequestResult.FAIL_PARSE, 200, "", responseContent, response.getHeaders(), e);
        }
    }

    public void setCallback(RequestCallback<String> callback) {
        this.callback = callback;
    }

    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    protected RequestType requestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    protected RequestURL buildUrl2() {
        RequestURL.RequestURLBuilder builder = RequestURL.getBuilderParts(getRequestInfo2().getBaseUrl(), "snapshot-service/multisnapshot");
        builder.addParameter("c", symbol.getCloudCode());
        builder.addParameter("f", "lastBalanceSheetPeriod");
        return builder.build();
    }

    @Override
    protected RequestParameters requestBody() {
        return null;
    }

    @Override
    public String name() {
        return "LastPeriodRequest";
    }
}
