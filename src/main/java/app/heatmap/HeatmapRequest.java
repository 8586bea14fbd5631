/*
 * Fetches heatmap data from the cloud snapshot service and delivers the parsed HeatmapNode tree to
 * a HeatmapCallback. create() returns an instance wired through HeatmapRequestFactory. setOptions
 * and setCallback must be called before the request runs, because the URL reads options and every
 * response hook dereferences callback.
 */
package app.heatmap;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapOptions;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import app.settings.SymbolStore;

import org.json.JSONException;
import org.json.JSONObject;

public class HeatmapRequest extends BaseController {
    private HeatmapCallback callback;
    private HeatmapOptions options;
    /**
     * SymbolStore handed to HeatmapNode.parseRoot together with options; the factory supplies it
     * at construction.
     */
    private SymbolStore component;

    protected HeatmapRequest(SymbolStore component) {
        this.component = component;
    }

    /**
     * Builds a fresh, fully injected instance on each call from the CoreSdk module and request
     * manager.
     */
    public static HeatmapRequest create() {
        return HeatmapRequestFactory.builder().appComponent(CoreSdk.getModule()).requestModule(CoreSdk.getRequestManager()).build().get();
    }

    @Override
    protected void onRequestError(RequestResponse responseData, String requestId) {
        this.callback.onFailure(responseData.getResult(), responseData.getStatusCode(), responseData.getResultMessage(), requestId);
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        this.callback.onCancel();
    }

    @Override
    protected void onRequestSuccess(RequestResponse responseData, String requestId) {
        try {
            // The second argument is parsed as the JSON body, and the tree is built using the
            // current options and component.
            this.callback.onSuccess(HeatmapNode.parseRoot(new JSONObject(requestId), this.options, this.component));
        } catch (JSONException e) {
            // A malformed body is logged and turned into a FAIL_PARSE failure through fail instead
            // of reaching onSuccess.
            AppLogger.exceptionWithMessage("HeatmapRequest", "", e);
            fail(RequestResult.FAIL_PARSE, 0, "", "", responseData.getLastModified());
        }
    }

    public void setOptions(HeatmapOptions options) {
        this.options = options;
    }

    public void setCallback(HeatmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public RequestParameters getParameters() {
        return RequestParameters.fromString("");
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public RequestURL getRequestUrl() {
        // A scale of zero or below selects the path with a trailing slash and no query. Any
        // positive scale is sent as the delay parameter, so scale 5 yields
        // snapshot-service/heatmap with delay=5.
        if (this.options.getScale() <= 0) {
            return RequestURL.restBuilderParts(getRequestInfo2().getCloudUrl(), "snapshot-service/heatmap/").build();
        }
        RequestURL.RequestURLBuilder request = RequestURL.restBuilderParts(getRequestInfo2().getCloudUrl(), "snapshot-service/heatmap");
        request.addParameter("delay", this.options.getScale());
        return request.build();
    }

    @Override
    public String getTag() {
        return "HeatmapRequest";
    }
}
