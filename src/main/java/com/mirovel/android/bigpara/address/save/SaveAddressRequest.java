/*
 * Posts an address as JSON to a per-user endpoint and reports the outcome to an
 * AddressResultListener. The base request class drives the call by reading the request type, URL
 * and parameters from the overrides below. It then reports back through onRequestStart,
 * onRequestSuccess or onRequestError. setParams and setListener must both be called before a
 * request runs, because the overrides dereference params and listener.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveAddressRequest extends BaseController {

    private AddressRequestParams params;
    private AddressResultListener listener;

    /**
     * Supplies the current user's id both for the URL path and for the hurPassId field of the
     * body.
     */
    private PreferencesStore session2;

    protected SaveAddressRequest(PreferencesStore session) {
        this.session2 = session;
    }

    @Override
    public String getTag() {
        return "SaveAddressRequest";
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_POST_JSON;
    }

    /**
     * Builds a fully configured instance through SaveAddressRequestFactory from the SDK module,
     * its request manager and the CoreHolder module.
     */
    public static SaveAddressRequest createDefault() {
        return SaveAddressRequestFactory.builder()
                .setAppComponent(CoreSdk.getModule())
                .setRequestHelper(CoreSdk.getRequestManager())
                .setNetworkModule(CoreHolder.get())
                .build()
                .get();
    }

    @Override
    protected RequestParameters getParameters() {
        // With the id and params as inputs, toRequest can return null if JSON building fails.
        return params.toRequest(session2.getUser().getUserId());
    }

    @Override
    protected RequestURL getRequestUrl() {
        // The base URL comes from firstNonEmpty over the configured addressURL value and a fixed
        // default. The path embeds the user id and ends with "?pass".
        return RequestURL.fromUrlParts(StringUtils.firstNonEmpty(CoreSdk.getMarketService().getConfigValue("addressURL"), "https://mobile-api.example/"), "mobilAPI/v1.0/PortalMobil/WEB/address/" + session2.getUser().getUserId() + "?pass");
    }

    @Override
    protected void onRequestError(RequestResponse response, String responseString) {
        // An error body is parsed with the flag false and passed to onErrorResponse. If the body
        // is not valid JSON, the call falls back to onFailure with the response's status code and
        // message.
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            AddressResponse addressResponse = AddressResponse.parse(new JSONObject(responseString), false
            );
            listener.onErrorResponse(response, addressResponse);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("SaveAddressRequest", "", e);
            listener.onFailure(response, response.getStatusCode(), response.getResultMessage());
        }

    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        listener.onRequestStart(event);
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String responseString) {
        // A success body is parsed with the flag true. If parsing fails, the error is logged and
        // the request is failed with FAIL_PARSE instead of calling the listener.
        try {
            AddressResponse addressResponse = AddressResponse.parse(new JSONObject(responseString), true
            );
            listener.onUpdated(response, addressResponse);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("SaveAddressRequest", "", e);
            fail(RequestResult.FAIL_PARSE, 0, "", "", response.getLastModified());
        }

    }

    public void setParams(AddressRequestParams params) {
        this.params = params;
    }

    public void setListener(AddressResultListener listener) {
        this.listener = listener;
    }

}
