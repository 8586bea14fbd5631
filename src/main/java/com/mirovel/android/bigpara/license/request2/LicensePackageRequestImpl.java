/*
 * Fetches the license package list from the mobile server's packages path and turns the JSON reply
 * into callback events. BaseController drives the lifecycle hooks, so setCallback must be called
 * before execution or each hook throws.
 */
package com.mirovel.android.bigpara.license.request2;

import com.mirovel.android.bigpara.license.packages.LicensePackageList;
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

public class LicensePackageRequestImpl extends BaseController implements LicensePackageRequest {

    private LicensePackageCallback callback;

    protected LicensePackageRequestImpl(LicensePackageList repository) {

    }

    /**
     * Every lifecycle hook calls this first, so a missing callback shows up as an
     * IllegalStateException rather than a later NullPointerException.
     */
    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("The callback is null. Use setCallback() method.");
        }
    }

    /**
     * Wires the component with the SDK's core module, its request manager and a fresh license
     * module; the caller still has to set a callback.
     */
    public static LicensePackageRequest createRequest() {
        return DaggerLicensePackageRequestComponent.builder().setAppComponent(CoreSdk.getModule())
                .setRequestModule(CoreSdk.getRequestManager())
                .setModule(new LicensePackageModule()).build().get();
    }

    @Override
    protected void onRequestError(RequestResponse response, String data) {
        checkCallback();
        callback.onError(response.getResult());
    }

    @Override
    protected void onRequestStart(RequestStartEvent request) {
        checkCallback();
        callback.onStart();
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String data) {
        checkCallback();
        try {

            // Trimming lets surrounding whitespace through; malformed JSON goes to the catch
            // block.
            JSONObject rootObj = new JSONObject(data.trim());

            String status = rootObj.optString("status");
            String message = rootObj.optString("message");

            // optString gives an empty string for a missing key, so a reply without a status
            // counts as a failure. Example: {"status":"Failed","message":"x"} gives
            // onFail("Failed","x"). The match on Succeed is case-sensitive.
            if (!"Succeed".equals(status)) {

                callback.onFail(status, message);

            } else {

                // A Succeed reply without packetList reaches no callback at all.
                if (rootObj.has("packetList")) {

                    callback.onComplete(LicensePackageList.fromJson(rootObj.getJSONArray("packetList")).getPackages());

                }
            }

        } catch (JSONException e) {
            // After logging, the base class's parse-error handling takes over with the raw body.
            AppLogger.exceptionWithMessage("GetLicensePackageRequestImpl", "", e);
            onParseError(data);
        }
    }

    @Override
    public void setCallback(LicensePackageCallback callback) {
        this.callback = callback;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getRequestUrl() {
        String url = "packages";
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), url);
    }

    @Override
    public RequestParameters getParameters() {
        return null;
    }

    @Override
    public String getTag() {
        return "GetLicensePackageRequestImpl";
    }

}
