/*
 * Sends one conversion request to the mobile server and passes its outcome to a single
 * ConverterRequestCallback. Callers set the callback, then call setParams before the request runs,
 * because the URL and the form parameters read those fields. The path carries both codes. The form
 * carries the price side and a comma-joined list of extra targets. A successful body is parsed
 * into a ConverterRate.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.CodeLabel;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import java.util.List;

import org.json.JSONObject;

public class ConverterRequest extends BaseController {
    /**
     * Sent as the "use" form value; the BUY default sends "bid".
     */
    private ConverterType type = ConverterType.BUY;
    private CodeLabel from, to;
    private List<CodeLabel> toItems;
    private ConverterRequestCallback listener;

    protected ConverterRequest() {
    }

    /**
     * The Dagger component injects the request and controller collaborators into each new instance
     * it returns.
     */
    public static ConverterRequest create() {
        return DaggerConverterRequestComponent.builder()
                .appComponent(CoreSdk.getModule())
                .requestModule(CoreSdk.getRequestManager())
                .build().get();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected RequestURL getRequestUrl() {
        // With codes "EUR" and "USD" the path ends in "converter/EUR/USD/1"; from and to must be
        // set first, or getCode throws NullPointerException.
        return RequestURL.fromUrl(getRequestInfo2().getDataUrl() + "converter/" + from.getCode() + "/" + to.getCode() + "/1");
    }

    @Override
    public String getTag() {
        return "ConverterRequest";
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        formBuilder.add("use", type.getType());
        // Extra targets are sent only when the list is non-null and non-empty.
        if (toItems != null && !toItems.isEmpty()) {
            String toValues = "";
            for (CodeLabel toItem : toItems) {
                toValues += (toItem.getCode() + ",");
            }

            // Drops the trailing comma: codes A and B build "A,B," and then become "A,B".
            toValues = toValues.substring(0, toValues.length() - 1);
            formBuilder.add("to", toValues);
            formBuilder.build();
        }

        return formBuilder.build();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String message) {
        listener.onError(requestResponse, message);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        listener.onStarted();
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String message) {
        try {
            // Any parse failure, including malformed JSON, is logged and turned into a failure
            // through fail, so the callback never gets a partial rate.
            listener.onRateReceived(requestResponse, ConverterRate.fromJson(new JSONObject(message)));
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            fail(requestResponse.getResult(), 0, "", "", requestResponse.getLastModified());
        }
    }

    public void setListener(ConverterRequestCallback listener) {
        this.listener = listener;
    }

    /**
     * Overwrites the fields read by getRequestUrl and getParameters; the converter reuses one
     * instance, so each call replaces the previous pair and list.
     */
    public void setParams(CodeLabel fromLabel, CodeLabel toLabel, List<CodeLabel> toList) {
        from = fromLabel;
        to = toLabel;
        toItems = toList;

    }
}
