/*
 * Controller for a GET request that fetches the current user's address data and reports to a
 * single AddressRequestListener. Instances come from AddressRequestComponent, which injects the
 * base controller's infrastructure; the base class then calls the overridden hooks for the type,
 * URL and callbacks. Success bodies are parsed with success true and error bodies with success
 * false. Error bodies that are not JSON are reported through onError with the status code and
 * message.
 */
package com.mirovel.android.bigpara.checkaddress.request;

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

public class AddressCheckRequest extends BaseController {
    private PreferencesStore component;
    private AddressRequestListener listener;

    /**
     * Built through AddressRequestComponent so that the base-class fields are set before the
     * instance is returned.
     */
    public static AddressCheckRequest create() {
        return AddressRequestComponent.builder()
                .setAppComponent(CoreSdk.getModule())
                .setRequestModule(CoreSdk.getRequestManager())
                .setCoreModule(CoreHolder.get())
                .build().get();
    }

    protected AddressCheckRequest(PreferencesStore component) {
        this.component = component;
    }

    /**
     * Must be called before the request executes, because every callback below dereferences
     * listener.
     */
    public void setListener(AddressRequestListener listener) {
        this.listener = listener;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected RequestParameters getParameters() {
        return null;
    }

    @Override
    protected RequestURL getRequestUrl() {
        // The base URL is the addressURL config value, with a fixed default passed as the fallback
        // to firstNonEmpty. The path embeds the stored user's id, so a user must be present when
        // the request is built.
        return RequestURL.fromUrlParts(
                StringUtils.firstNonEmpty(CoreSdk.getMarketService().getConfigValue("addressURL"), "https://mobile-api.example/"),
                "mobilAPI/v1.0/MarketAppMobil/WEB/address/" + component.getUser().getUserId() + "?pass");
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String responseText) {
        try {
            AddressResponse addressResponse = AddressResponse.parse(
                    new JSONObject(responseText), true
            );
            listener.onCheckSuccess(response, addressResponse);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("CheckAddressRequest", "", e);
            // A success body that cannot be parsed is turned into a FAIL_PARSE failure through the
            // base class, carrying the response's last-modified value.
            fail(RequestResult.FAIL_PARSE, 0, "", "", response.getLastModified());
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        listener.onRequestStart(event);
    }

    @Override
    protected void onRequestError(RequestResponse response, String responseText) {
        try {
            // throws early when the body is not valid JSON
            new JSONObject(responseText);
            AddressResponse reponse = AddressResponse.parse(new JSONObject(responseText), false);
            listener.onErrorResponse(response, reponse);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("CityListRequest", "", e);
            // Falls back to the transport-level status code and result message when the body
            // cannot be read as JSON.
            listener.onError(response, response.getStatusCode(), response.getResultMessage());
        }
    }

    @Override
    public String getTag() {
        return "CheckAddressRequest";
    }

    public void setParams(AddressQuery query) {
    }
}
