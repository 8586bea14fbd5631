/*
 * Performs the Elliot request for one symbol and reports its outcome to an ElliotRequestListener.
 * createRequest builds the instance through ElliotRequestComponent, which fills in its inherited
 * request fields. The base controller then asks for the parameters, request type and URL, and
 * calls back the onRequest methods, which parse the reply and pick a listener method. The listener
 * must be set through setListener before any of those callbacks fire.
 */
package com.mirovel.android.bigpara.elliot.request;

import com.mirovel.android.bigpara.elliot.model.ElliotResponse;
import com.mirovel.android.bigpara.elliot.model.ElliotSymbol;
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

public class ElliotRequest extends BaseController implements ElliotPresenterRequest {

    public static ElliotPresenterRequest createRequest(ElliotSymbol symbol) {
        ElliotRequestComponent.ElliotRequestComponentBuilder requestBuilder = ElliotRequestComponent.newBuilder();
        requestBuilder.setAppComponent(CoreSdk.getModule());
        requestBuilder.setRequestHelper(CoreSdk.getRequestManager());
        requestBuilder.setRequestModule(new ElliotRequestModule(symbol));
        return requestBuilder.build().get();
    }


    private ElliotSymbol model;
    private ElliotRequestListener listener;

    protected ElliotRequest(ElliotResponse response, ElliotSymbol model) {
        this.model = model;
    }

    @Override
    public RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        // The form sends the symbol's name under currency and its padded currency value under
        // symbol; for create("Dollar", "USD") that gives currency=Dollar and symbol=USD_.
        formBuilder.add("currency", model.getName());
        formBuilder.add("symbol", model.getCurrency());
        return formBuilder.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getRequestUrl() {
        // Joins the data URL from the injected request info with the path part elliot.
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "elliot");
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String responseAsText) {
        try {
            JSONObject jsonObject = new JSONObject(responseAsText);
            JSONObject jsonElliot = jsonObject.getJSONObject("elliot");
            // Only the exact string "0" counts as success. A code such as "12", or a missing
            // errorCode that optString turns into an empty string, goes to onError along with
            // resultString.
            if (!"0".equals(jsonElliot.optString("errorCode"))) {
                listener.onError(jsonElliot.optString("errorCode"), jsonElliot.optString("resultString"));
            } else {
                ElliotResponse response = ElliotResponse.parse(jsonElliot);
                listener.onSuccess(response);
            }
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("ElliotAnalysisRequest", "", e);
            onParseError(responseAsText);
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        listener.onFailure();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String responseAsText) {
        // Passes the result object from the failed response on to the listener.
        listener.onResult(requestResponse.getResult());
    }

    @Override
    public String getTag() {
        return "ElliotAnalysisRequest";
    }

    @Override
    public void setListener(ElliotRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next getParameters call, because the parameters are built from the model
     * each time.
     */
    @Override
    public void setModel(ElliotSymbol model) {
        this.model = model;
    }
}
