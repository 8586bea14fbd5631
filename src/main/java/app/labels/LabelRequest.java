/*
 * Downloads the label table from the configured labelsURL, stores it in the query dependency and
 * reports it to a LabelRequestCallback. An If-Modified-Since header carries the stored
 * modification time, and on error a stored list is delivered instead of a failure when such a time
 * exists. setCallback must come before any request event, since every hook calls checkCallback and
 * throws otherwise.
 */
package app.labels;

import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelRequest extends BaseController {
    private LabelRequestCallback callback;

    private void checkCallback() {
        if (this.callback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback method");
        }
    }

    public static LabelRequest create() {
        return LabelRequestProviderImpl.builder().appComponent(CoreSdk.getModule()).requestModule(CoreSdk.getRequestManager()).build().get();
    }

    @Override
    protected void onRequestError(RequestResponse responseData, String requestId) {
        checkCallback();
        // A successful download stores both the list and the time, so when a time is present the
        // list kept in the query dependency stands in for the failed download.
        if (getSession().hasLabelLastModified()) {
            this.callback.onLabels(getQuery().getLabelList());
        } else {
            this.callback.onFailure(responseData.getResult());
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        checkCallback();
    }

    @Override
    protected void onRequestSuccess(RequestResponse responseData, String requestId) {
        checkCallback();
        try {
            // The second argument is parsed as the JSON body. The list is stored before notifying,
            // and the last-modified time is recorded only after onLabels returns, so a callback
            // that throws leaves the old time in place.
            LabelStore labelStore = LabelStore.parse(new JSONObject(requestId));
            getQuery().setLabelList(labelStore);
            this.callback.onLabels(labelStore);
            getSession().setLabelLastModified(responseData.getLastModified());
        } catch (JSONException e) {
            // A malformed body leaves the stored list and time untouched and reports FAIL_PARSE.
            e.printStackTrace();
            this.callback.onFailure(RequestResult.FAIL_PARSE);
        }
    }

    public void setCallback(LabelRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> headers = new ArrayList<>();
        headers.add(NameValue.c("If-Modified-Since", getSession().getLabelLastModified()));
        return headers;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_VERTX_NOT_ENCRYPTED;
    }

    @Override
    protected RequestURL getRequestUrl() {
        // A missing or empty labelsURL cancels the request and reports FAIL_URL to the callback.
        if (getRequestInfo2().getConfigValue("labelsURL") == null || getRequestInfo2().getConfigValue("labelsURL").length() == 0) {
            cancel();
            checkCallback();
            this.callback.onFailure(RequestResult.FAIL_URL);
        }
        return RequestURL.fromUrl(getRequestInfo2().getConfigValue("labelsURL"));
    }

    @Override
    protected RequestParameters getParameters() {
        return null;
    }

    @Override
    public String getTag() {
        return "LabelRequest";
    }
}
