/*
 * Fetches the smart signal explorer for one label from the cloud URL, using a GET with an
 * Authorization header. A parsed success body becomes an active state sent through onUpdate. An
 * error body carrying "result" and "message" becomes an inactive state sent through onSuccess.
 * setModel and setListener must both be called before execution, since the URL reads the label and
 * every handler calls the listener.
 */
package app.teltezo.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalExplorer;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalExplorerState;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalLabel;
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

public class SmartSignalRequest extends BaseController {

    private SmartSignalRequestListener listener;

    private SmartSignalLabel model;

    protected SmartSignalRequest() {
    }

    public static SmartSignalRequest create() {
        // Goes through SmartSignalRequestModule, so the returned request already has its
        // collaborators set.
        SmartSignalRequestModule.Builder builder = SmartSignalRequestModule.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    @Override
    protected void onRequestError(RequestResponse response, String body) {
        try {
            JSONObject error = new JSONObject(body);

            // The explorer is null and the flag is false. An error body such as {"result": r,
            // "message": m} therefore yields an inactive state holding r and m.
            SmartSignalExplorerState state = SmartSignalExplorerState.create(
                    null,
                    false,
                    error.getString("result"),
                    error.getString("message"));
            listener.onSuccess(response, state);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("SmartSignalRequest", "", e);
            // Reached when the error body is not JSON or lacks either key. The listener then gets
            // the response's status code and result message.
            listener.onFail(response, response.getStatusCode(), response.getResultMessage());
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent startEvent) {
        listener.onStart(startEvent);
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String body) {

        try {
            JSONObject jsonObject = new JSONObject(body);
            SmartSignalExplorerState state = SmartSignalExplorerState.create(SmartSignalExplorer.createFromJSON(jsonObject, getPaging()),
                    true,
                    "",
                    "");
            // Success always produces an active state, which SmartSignalController routes to its
            // listener's onUpdate.
            listener.onUpdate(response, state);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("SmartSignalRequest", "", e);
            // A parse failure is reported through the base class with FAIL_PARSE and the
            // response's last-modified value, not through the listener directly.
            fail(RequestResult.FAIL_PARSE, 0, "", "", response.getLastModified());
        }

    }

    @Override
    public String getTag() {
        return "SmartSignalRequest";
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> headers = new ArrayList<>();
        // The token is read from the injected request info each time headers are built.
        headers.add(NameValue.create("Authorization", getRequestInfo2().getCloudAuthToken()));
        return headers;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    public RequestURL getRequestUrl() {
        // With a label such as L, the URL is "<cloud base>multi-explorers/L". A null model here
        // throws a NullPointerException.
        return RequestURL.fromUrl(getRequestInfo2().getCloudUrl() + "multi-explorers/" + model.getLabel());
    }

    @Override
    public RequestParameters getParameters() {
        // Returns null; the label travels in the URL path instead.
        return null;
    }

    public void setModel(SmartSignalLabel model) {
        this.model = model;
    }

    public void setListener(SmartSignalRequestListener listener) {
        this.listener = listener;
    }
}
