/*
 * Posts a credit form plus the id of a selected credit result to the credits/payments endpoint and
 * reports the returned payment plans. create() obtains an injected instance through
 * CreditPaymentComponent. The caller must then set a callback before the BaseController machinery
 * runs, because every response handler calls it without a check. A response produces a start
 * notice followed by success or error, and success becomes either a plan list or an empty-response
 * error.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import core.CoreSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditPaymentRequest extends BaseController {

    private CreditPaymentCallback callback;
    private CreditForm form;
    private CreditResult result;

    public CreditPaymentRequest(CreditForm form, CreditResult result) {
        this.form = form;
        this.result = result;
    }

    /**
     * Uses the SDK's current module and request manager, so CoreSdk must be ready before this
     * call; a null form or result fails inside the component's factories.
     */
    public static CreditPaymentRequest create(CreditForm form, CreditResult result) {
        return CreditPaymentComponent
                .builder()
                .setAppComponent(CoreSdk.getModule())
                .setRequestModule(CoreSdk.getRequestManager())
                .setArgs(new CreditPaymentArgs(form, result))
                .build()
                .get();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String method) {
        callback.onError(requestResponse.getResult(), requestResponse.getStatusCode(), method);
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        callback.onRequestStart();
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String method) {
        try {
            // The method string is parsed as the JSON response body. A malformed body is logged
            // and passed to the inherited onParseError instead of reaching the callback's onError
            // directly.
            JSONObject json = new JSONObject(method);
            CreditResult result = CreditResult.createFromJSONPayment(json);
            // An empty plan list is reported as FAIL_RESPONSE_EMPTY with status 0 and empty text,
            // so the callback never receives an empty list.
            if (result.getPaymentPlanList().isEmpty()) {
                callback.onError(RequestResult.FAIL_RESPONSE_EMPTY, 0, "");
            } else {
                callback.onPaymentPlansLoaded(result.getPaymentPlanList());
            }
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("CreditPaymentRequest", "", e);
            onParseError(method);
        }
    }

    @Override
    public RequestParameters getParameters() {
        // Without a form or credit type, no parameters are built and null is returned. result is
        // not checked here, but the component has already rejected a null result.
        if (form == null || form.getCreditType() == null) {
            return null;
        }

        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();

        // Entries are added in this order: the result's id, the credit type's id, then one entry
        // per form item keyed by that item's field parameter. For example, a form with two items
        // yields four entries.
        builder.add("id", result.getId());
        builder.add("type", form.getCreditType().getId());
        for (int i = 0; i < form.size(); i++) {
            builder.add(form.get(i).getCreditTypeField().getParameter(), form.get(i).getValue());
        }

        return builder.build();
    }

    @Override
    public String getTag() {
        return "CreditPaymentRequest";
    }

    @Override
    public RequestURL getRequestUrl() {
        // The path is appended to the data URL of the injected request-info object, so this relies
        // on the component having run injection.
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "credits/payments");
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    /**
     * Must be called before the request runs; a later call replaces the earlier callback.
     */
    public void setCallback(CreditPaymentCallback callback) {
        this.callback = callback;
    }

}
