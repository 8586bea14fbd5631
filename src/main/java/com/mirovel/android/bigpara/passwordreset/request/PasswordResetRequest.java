/*
 * Sends the forgotten-password call as a JSON POST to the forgetpassword path of the data URL,
 * carrying the email and the device id. The base controller invokes the onRequest hooks, and each
 * hook forwards to the single registered callback. A parsed PasswordResetResponse goes to
 * onSuccess, an error with its status code and message goes to onError, and the start event goes
 * to onComplete. setCallback and setEmail must both be called before the request runs, because the
 * hooks use the callback without a null check.
 */
package com.mirovel.android.bigpara.passwordreset.request;

import com.mirovel.android.bigpara.passwordreset.response.PasswordResetResponse;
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

public class PasswordResetRequest extends BaseController implements PasswordResetRequestable {
    /**
     * Set by the presenter's constructor; every hook dereferences it.
     */
    private PasswordResetRequestCallback callback;
    private String email;

    protected PasswordResetRequest() {
    }

    /**
     * create
     *
     * @return PasswordResetRequest
     */
    public static PasswordResetRequest create() {
        // Uses the SDK's module for services and its request manager as the request module, then
        // builds one injected instance.
        PasswordResetRequestFactory.PasswordResetRequestFactoryBuilder passwordResetRequestFactory = PasswordResetRequestFactory.builder();
        passwordResetRequestFactory.setService(CoreSdk.getModule());
        passwordResetRequestFactory.setModule(CoreSdk.getRequestManager());
        return passwordResetRequestFactory.build().get();
    }

    /**
     * passes the failed request to the callback
     *
     * @param requestResponse response
     * @param string          payload of the response
     */
    @Override
    protected void onRequestError(RequestResponse requestResponse, String string) {
        callback.onError(requestResponse.getResult(), requestResponse.getStatusCode(), requestResponse.getResultMessage(), string);
    }

    /**
     * notifies the callback that the request is completed
     *
     * @param requestStartEvent requestStartEvent
     */
    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        callback.onComplete();
    }

    /**
     * parses the payload and passes it to the callback
     *
     * @param requestResponse response
     * @param payload         payload of the response
     */
    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String payload) {

        // A payload that is not valid JSON, or that lacks forgetPassword, errorCode or
        // resultString, is logged and passed to onParseError instead of reaching the callback.
        try {
            JSONObject jsonObject = new JSONObject(payload);
            PasswordResetResponse passwordResetResponse = PasswordResetResponse.fromJson(jsonObject);
            callback.onSuccess(passwordResetResponse);

        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("PasswordResetRequestImpl", "", e);
            onParseError(payload);
        }

    }

    @Override
    public void setCallback(PasswordResetRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * builds the request post parameters as json object
     *
     * @return return request params as json object
     */
    @Override
    public RequestParameters getParameters() {

        // A null email is dropped by JSONObject.put, which removes the key, so the body then
        // carries only udid.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", email)
                    .put("udid", getEndpoint().getDeviceId());

            return RequestParameters.fromJson(jsonObject);
        } catch (JSONException e) {
            AppLogger.exception("PasswordResetRequestImpl", e);
            return null;
        }
    }

    /**
     * @return request type
     */
    @Override
    public RequestType getRequestType() {
        return RequestType.GENERIC_POST_JSON_OBFUSCATED;
    }

    /**
     * @return url
     */
    @Override
    public RequestURL getRequestUrl() {
        // Joins forgetpassword onto the data URL held by the base controller.
        return RequestURL.fromUrlParts(getRequestInfo2().getDataUrl(), "forgetpassword");
    }

    /**
     * @return tag
     */
    @Override
    public String getTag() {
        return "PasswordResetRequestImpl";
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }
}
