package com.mirovel.android.bigpara.metadata.country;

import com.mirovel.android.bigpara.checkaddress.ListResponse;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import core.di.app.providers.CoreComponents;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryListRequest extends BaseController {

    private CountryListListener listener;

    protected CountryListRequest() {}

    public static CountryListRequest create() {
        DaggerCountryListRequestComponent.Builder builder = DaggerCountryListRequestComponent.builder();
        builder.setAppComponent(CoreComponents.getModule());
        builder.setRequestModule(CoreComponents.getRequestManager());
        DaggerCountryListRequestComponent component =
                (DaggerCountryListRequestComponent) builder.build();
        return component.get();
    }

    @Override
    protected void onResponseWithFlag(RequestResponse response, String payload) {
        try {
            ListResponse pushAlertListResultModel = ListResponse.fromJson(new JSONObject(payload), true);

            listener.onResultWithFlag(response, pushAlertListResultModel);

        } catch (JSONException e) {
            AppLogger.exceptionWithMessage(getRequestName(), "", e);
            notifyResult(RequestResult.FAIL_PARSE, 0, "", "", response.getRequestInfo());
        }
    }

    @Override
    protected void onResponse(RequestResponse response, String payload) {
        try {
            JSONObject paging = new JSONObject(payload);
            ListResponse pushAlertListResultModel = ListResponse.fromJson(new JSONObject(payload), false);
            listener.onResult(response, pushAlertListResultModel);
        } catch (JSONException exception) {
            AppLogger.exceptionWithMessage(getRequestName(), "", exception);
            listener.onFailure(response, response.getErrorCode(), response.getErrorMessage());
        }
    }

    @Override
    public String getRequestName() {
        return CountryListRequest.class.getSimpleName();
    }

    @Override
    protected void onRequestError(RequestStartEvent startEvent) {
        listener.onError(startEvent);
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected RequestParameters getRequestParameters() {
        return null;
    }

    @Override
    protected RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts("https://finance.example/", "api/v1/metadata/countries");
    }

    public void setListener(CountryListListener listener) {
        this.listener = listener;
    }

    public void setParams(CountryListParams param) {
    }
}
