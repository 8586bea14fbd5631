/*
 * Sends a Facebook token and the device id as a JSON POST to the login path under the data URL,
 * then reports the outcome to a LoginRequestCallback. create builds the request through its
 * factory, which fills in the base controller's dependencies. setListener and setToken must be
 * called before the request runs, because the handlers and getParameters read them. A successful
 * body is parsed into a LicenseStatus, and a body that is not JSON goes to onParseError.
 */
package com.mirovel.android.bigpara.login.request;

import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginRequest extends BaseController {

    private LoginRequestCallback listener;

    private String token;

    protected FacebookLoginRequest() {
    }

    public static FacebookLoginRequest create() {
        FacebookLoginRequestFactory.Builder builder = FacebookLoginRequestFactory.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String result) {
        // Passes the result, status code, header message and raw body text straight to the
        // listener.
        listener.onFail(requestResponse.getResult(), requestResponse.getStatusCode(), requestResponse.getHeaderMessage(), result);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        listener.onCancel();
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse,String result) {
        try {
            // Credentials are passed as null here because this request carries only a token.
            listener.onSuccess(LicenseStatus.fromJson(new JSONObject(result)),null);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("FacebookLoginRequest","",e);
            // A body that is not valid JSON is logged and sent to the base class's parse-error
            // handling, so the listener gets no onSuccess.
            onParseError(result);
        }
    }

    public void setListener(LoginRequestCallback listener) {
        this.listener = listener;
    }

    public void setToken(String credentials) {this.token = credentials;}

    @Override
    public RequestParameters getParameters() {
        // Returns null when the JSON cannot be built. A null token leaves fbtoken out, because
        // JSONObject.put with a null value removes the key.
        try {
            return RequestParameters.fromJson(new JSONObject()
                    .put("fbtoken",token)
                    .put("udid",getEndpoint().getDeviceId()));
        } catch (JSONException e) {
            AppLogger.exception("FacebookLoginRequest",e);
        }
        return null;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GENERIC_POST_JSON_OBFUSCATED;
    }

    @Override
    public RequestURL getRequestUrl() {
        // Appends the login path to the data URL, and LoginRequest posts to this same path.
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(),"login");
    }

    @Override
    public String getTag() {
        return "FacebookLoginRequest";
    }
}
