/*
 * Asks the snapshot service for a symbol's last balance sheet period and returns it to the
 * callback as a string. The symbol's cloud code and the field name go in as query parameters. The
 * response must be a JSON array whose first object holds that field.
 */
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

    /**
     * Called first by every event handler, so a missing setCallback surfaces as
     * IllegalStateException.
     */
    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Request Callback cannot be null. Use setCallback method.");
        }
    }

    @Override
    protected void onRequestError(RequestResponse response, String errorContent) {
        checkCallback();
        callback.onRequestFail(response);
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        checkCallback();
        callback.onRequestStart(event);
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String responseContent) {
        checkCallback();
        try {
            // Reads only the first element. An empty array, a first element that is not an object,
            // or a missing lastBalanceSheetPeriod key throws and lands in the catch block.
            String lastBalanceSheetPeriod = new JSONArray(responseContent).getJSONObject(0).getString("lastBalanceSheetPeriod");
            callback.onSuccess(response, lastBalanceSheetPeriod);
        } catch (Exception e) {
            // Parse failures are logged and then reported through handleError as FAIL_PARSE with
            // status 200.
            AppLogger.exception("LastPeriodRequest", e);
            handleError(RequestResult.FAIL_PARSE, 200, "", responseContent, response.getLastModified(), e);
        }
    }

    public void setCallback(RequestCallback<String> callback) {
        this.callback = callback;
    }

    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    protected RequestURL getRequestUrl() {
        // Builds snapshot-service/multisnapshot on the cloud base URL, with c set to the symbol's
        // cloud code and f set to lastBalanceSheetPeriod. The symbol has to be set first because
        // its code is read here.
        RequestURL.RequestURLBuilder builder = RequestURL.getBuilderParts(getRequestInfo2().getCloudUrl(), "snapshot-service/multisnapshot");
        builder.addParameter("c", symbol.getCloudCode());
        builder.addParameter("f", "lastBalanceSheetPeriod");
        return builder.build();
    }

    @Override
    protected RequestParameters getParameters() {
        return null;
    }

    @Override
    public String getTag() {
        return "LastPeriodRequest";
    }
}
