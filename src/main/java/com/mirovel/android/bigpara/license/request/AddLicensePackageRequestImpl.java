/*
 * Sends the data of an AdjustEvent2 as a JSON POST to the subscription endpoint and reports the
 * outcome to an AddLicensePackageCallback. create() builds an instance through
 * DaggerAddLicensePackageComponent, which fills in the BaseController dependencies. getParameters
 * and getRequestUrl describe the request, and the onRequest hooks turn its events into callback
 * calls. On an accepted reply the event is also tracked through FAdjust before the callback is
 * called.
 */
package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.bigpara.adjust.AdjustEvent2;
import com.mirovel.android.bigpara.utils.FAdjust;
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

public class AddLicensePackageRequestImpl extends BaseController implements AddLicensePackageRequest {

    private AddLicensePackageCallback callback;

    private AdjustEvent2 params;

    protected AddLicensePackageRequestImpl(AdjustEvent2 params) {
        this.params = params;
    }

    /**
     * Call setCallback on the returned request before it runs, because each event hook throws
     * IllegalStateException when no callback is set.
     */
    public static AddLicensePackageRequest create(AdjustEvent2 params) {
        return DaggerAddLicensePackageComponent.builder()
                .setNetworkModule(CoreSdk.getModule())
                .setRequestHelper(CoreSdk.getRequestManager())
                .setModule(new AddLicensePackageModule(params))
                .build().get();
    }


    @Override
    public RequestType getRequestType() {
        return RequestType.GENERIC_POST_JSON_OBFUSCATED;
    }

    @Override
    public String getTag() {
        return "AddLicensePackageRequestImpl";
    }

    @Override
    protected void onRequestError(RequestResponse response, String message) {
        ensureCallbackSet();
        callback.onSuccess(response.getResult());
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        ensureCallbackSet();
        callback.onStart();
    }

    private void ensureCallbackSet() {
        if (callback == null) {
            throw new IllegalStateException("The callback is null. Use setCallback() method.");
        }
    }


    /**
     * The reply counts as accepted only when its status field is exactly "Succeed" or "OK"; a
     * missing status reads as an empty string and goes to onStatusError. For example,
     * {"status":"OK","message":"done"} tracks the event and calls onMessage("done"), while
     * {"status":"Fail","message":"x"} calls onStatusError("Fail", "x").
     */
    @Override
    protected void onRequestSuccess(RequestResponse response, String message) {
        ensureCallbackSet();
        try {
            JSONObject jsonObject = new JSONObject(message);

            String status = jsonObject.optString("status");
            String errorMessage = jsonObject.optString("message");

            if (!"Succeed".equals(status) && !"OK".equals(status)) {
                callback.onStatusError(status, errorMessage);
            } else {

                // The event is tracked only when it has a type. A value of "49.99" tracks the
                // price 49.99, while a missing or non-numeric value makes parseDouble throw, and
                // the event is then tracked with a null price and the currency code TRY.
                if (params.getEventType() != null) {
                    Double price = null;

                    try {
                        price = Double.parseDouble(params.getEventValue());
                    } catch (Exception e) {
                        // Fiyat yoksa veya sayı değilse null kalır.
                    }

                    FAdjust.track(
                            params.getEventType(),
                            null,
                            price,
                            "TRY");
                }
                // The message field is passed on after a success as well, and it is an empty
                // string when the reply has none.
                callback.onMessage(errorMessage);
            }
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("AddLicensePackageRequestImpl", "", e);
            // A reply that is not a JSON object is logged and then handed to onParseError as raw
            // text.
            onParseError(message);
        }
    }


    @Override
    public void setCallback(AddLicensePackageCallback callback) {
        this.callback = callback;
    }

    @Override
    public RequestParameters getParameters() {
        // The body carries the device id from the endpoint, the event token as ssoId and the event
        // param as receiptText. If building the body throws JSONException, the error is logged and
        // null is returned.
        try {
            JSONObject jsonObject = new JSONObject()
                    .put("udid", getEndpoint().getDeviceId())
                    .put("ssoId", params.getEventToken())
                    .put("receiptText", params.getEventParam());
            return RequestParameters.fromJson(jsonObject);
        } catch (JSONException e) {
            AppLogger.exception("AddLicensePackageRequestImpl", e);
        }
        return null;
    }

    @Override
    public RequestURL getRequestUrl() {
        // The URL is the data URL from the request info with the subscription path part added.
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "subscription");
    }
}
