/*
 * Fetches the active broker definitions, parses the JSON array into an InstitutionCatalog, and
 * caches it in preferences. It then reports the outcome to an optional listener. The overrides
 * supply the request type, URL, parameters and tag to the BaseController base class. The three
 * on-hooks forward start, error and parsed success to the listener. Obtain instances through
 * create(), which returns a request whose dependencies are already set.
 */
package app.request.settings;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.InstitutionCatalog;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

import org.json.JSONArray;

public class CloudTraderDefinitionRequest extends BaseController {

    private CloudTraderDefinitionListener listener;

    protected CloudTraderDefinitionRequest() {

    }

    /**
     * Goes through the component with the SDK's core module and request manager, so the result has
     * all controller dependencies set.
     */
    public static CloudTraderDefinitionRequest create() {
        return CloudTraderDefinitionComponent.builder()
                .setApplicationComponent(CoreSdk.getModule())
                .setRequestModule(CoreSdk.getRequestManager())
                .build()
                .get();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    protected RequestURL getRequestUrl() {

        // Read from the injected request-info object; a blank or null-literal value selects the
        // built-in endpoint.
        String url = getRequestInfo().getConfigValue("definitionURL");

        // Without a configured definition URL the default endpoint is used
        if (StringUtils.isEmptyOrNullLiteral(url)) {

            return RequestURL.fromUrl("https://feed-definition.provider.example/broker/search?status=ACTIVE");

        } else {

            return RequestURL.fromUrl(url + "broker/search?status=ACTIVE");
        }
    }

    @Override
    protected RequestParameters getParameters() {
        return null;
    }

    @Override
    public String getTag() {
        return "CloudTraderDefinitionRequest";
    }

    @Override
    protected void onRequestError(RequestResponse response, String url) {

        // Without a listener, events are simply dropped.
        if (listener != null) {

            listener.onFailure(response);
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {

        if (listener != null) {

            listener.onRequestStart(requestStartEvent);
        }
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String payload) {

        try {

            // The payload must be a top-level JSON array; an object or malformed text throws here,
            // and the catch below reports it as a failure.
            JSONArray array = new JSONArray(payload);

            InstitutionCatalog list = InstitutionCatalog.fromJSONArray2(array);

            // The catalog is stored even when empty, but the timestamp below is refreshed only
            // when it has at least one entry. An empty result therefore keeps the earlier date.
            getPreferences().putObject(InstitutionCatalog.class, "SP_CLOUD_TRADER_LIST", list);

            if(list != null && list.size() > 0) {

                // Wall-clock milliseconds since the epoch.
                getPreferences().putNumber(Long.class, "SP_CLOUD_TRADER_LIST_DATE", System.currentTimeMillis());
            }

            if (listener != null) {

                listener.onSuccess(response, list);
            }

        } catch (Exception e) {

            AppLogger.throwable(e);

            if (listener != null) {

                listener.onFailure(response);
            }
        }
    }

    public void setListener(CloudTraderDefinitionListener tListener) {
        this.listener = tListener;
    }
}
