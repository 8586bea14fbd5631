/*
 * Posts a credit form to the credits endpoint and turns the returned array into CreditResult
 * objects for the callback. Instances come from create(), which runs the component's construction
 * and injection. The callback must be set before the request runs, since each handler uses it
 * unchecked. Any parsing failure, including a missing array, is reported to the callback as
 * FAIL_PARSE.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreditResultsRequest extends BaseController {

    private CreditResultsCallback callback;
    private CreditForm form;

    /**
     * Protected, so outside this package and subclasses a request is obtained through create().
     */
    protected CreditResultsRequest(CreditForm form) {
        this.form = form;
    }

    /**
     * Needs CoreSdk's module and request manager to be available; a null form fails in the
     * component's form factory.
     */
    public static CreditResultsRequest create(CreditForm form) {
        return CreditResultsComponent
                .builder()
                .setAppComponent(core.CoreSdk.getModule())
                .setRequestModule(core.CoreSdk.getRequestManager())
                .setArgs(new CreditResultsArgs(form))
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
            JSONObject jsonObject = new JSONObject(method);
            // getJSONArray throws when the body lacks an "array" key or it is not an array. That
            // failure, like one from createFromJSONCredit, falls into the catch below.
            JSONArray jsonArray = jsonObject.getJSONArray("array");
            // An empty array is reported as FAIL_RESPONSE_EMPTY with status 0 and empty text, so
            // onResultsLoaded always receives at least one result.
            if (jsonArray.length() > 0) {
                List<CreditResult> creditResults = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    creditResults.add(CreditResult.createFromJSONCredit(jsonArray.getJSONObject(i)));
                }
                callback.onResultsLoaded(creditResults);
            } else {
                callback.onError(RequestResult.FAIL_RESPONSE_EMPTY, 0, "");
            }
        } catch (Exception e) {
            // Any exception is logged and reported to the callback as FAIL_PARSE with code 0; no
            // partial list is delivered.
            AppLogger.exceptionWithMessage("CreditResultsRequest", "", e);
            callback.onError(RequestResult.FAIL_PARSE, 0, "");
        }
    }

    @Override
    public RequestParameters getParameters() {
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        // Unlike the payment request, form and its credit type are used without a null check.
        // Entries are the type id, then one per form item keyed by its field parameter, so three
        // items give four entries.
        builder.add("type", form.getCreditType().getId());
        for (int i = 0; i < form.size(); i++) {
            builder.add(form.get(i).getCreditTypeField().getParameter(), form.get(i).getValue());
        }
        return builder.build();
    }

    @Override
    public String getTag() {
        return "CreditResultsRequest";
    }

    @Override
    public RequestURL getRequestUrl() {
        // Appends the path to the injected request info's data URL, so injection must have run
        // first.
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "credits");
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    /**
     * Must be called before the request runs; a later call replaces the earlier callback.
     */
    public void setCallback(CreditResultsCallback callback) {
        this.callback = callback;
    }
}
