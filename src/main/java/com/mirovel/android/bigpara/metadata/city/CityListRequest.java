/*
 * Performs the GET for one city's metadata list and turns the JSON payload into a ListResponse for
 * its listener. The base controller calls onRequestStart, then onRequestSuccess or onRequestError
 * with the raw payload. The success path parses with true and reports through onResultWithFlag.
 * The error path parses with false and reports through onResult. The listener and the params must
 * both be set before execution, because every callback uses the listener and the URL reads the
 * city id.
 */
package com.mirovel.android.bigpara.metadata.city;

import com.mirovel.android.bigpara.checkaddress.ListResponse;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListRequest extends BaseController {

    private CityListListener listener;
    private CityParams cityParams;

    protected CityListRequest() {}

    /**
     * A generated component injects the core SDK services and the SDK's request module into the
     * new instance.
     */
    public static CityListRequest create() {
        DaggerCityListRequestComponent.Builder builder = DaggerCityListRequestComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        DaggerCityListRequestComponent component =
                (DaggerCityListRequestComponent) builder.build();
        return component.get();
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String payload) {
        try {
            // The second argument is true here and false on the error path; the loader then routes
            // the result by isFlagged.
            ListResponse pushAlertListResultModel = ListResponse.fromJson(new JSONObject(payload), true);

            listener.onResultWithFlag(response, pushAlertListResultModel);

        } catch (JSONException e) {
            AppLogger.exceptionWithMessage(getTag(), "", e);
            // A success payload that is not valid JSON becomes a parse failure through the base
            // controller, not a listener call.
            fail(RequestResult.FAIL_PARSE, 0, "", "", response.getLastModified());
        }
    }

    @Override
    protected void onRequestError(RequestResponse response, String payload) {
        try {
            JSONObject paging = new JSONObject(payload);
            // An error response whose body parses as JSON still reaches the listener as a plain
            // result, not as a failure.
            ListResponse pushAlertListResultModel = ListResponse.fromJson(new JSONObject(payload), false);
            listener.onResult(response, pushAlertListResultModel);
        } catch (JSONException exception) {
            AppLogger.exceptionWithMessage(getTag(), "", exception);
            // Only an error body that cannot be parsed becomes a failure, carrying the response's
            // status code and message.
            listener.onFailure(response, response.getStatusCode(), response.getResultMessage());
        }
    }

    @Override
    public String getTag() {
        return CityListRequest.class.getSimpleName();
    }

    @Override
    protected void onRequestStart(RequestStartEvent startEvent) {
        listener.onRequestStart(startEvent);
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected RequestParameters getParameters() {
        // No request parameters are sent; the city id travels in the URL path.
        return null;
    }

    @Override
    protected RequestURL getRequestUrl() {
        // firstNonEmpty chooses between the metadataURL config value and the fixed base. The path
        // ends with the city id, so id 34 gives api/v1/metadata/cities/34. If cityParams was never
        // set, this throws a NullPointerException.
        return RequestURL.fromUrlParts(StringUtils.firstNonEmpty(CoreSdk.getMarketService().getConfigValue("metadataURL"), "https://finance.example/"), "api/v1/metadata/cities/"
            + cityParams.getCityId());
    }

    public void setListener(CityListListener listener) {
        this.listener = listener;
    }

    public void setParams(CityParams params) {
        this.cityParams = params;
    }
}
