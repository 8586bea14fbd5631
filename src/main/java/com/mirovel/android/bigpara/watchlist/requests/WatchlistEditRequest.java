package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEdit;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditResult;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.di.app.CoreComponents;

public class WatchlistEditRequest extends BaseController {
    private WatchlistEditListener listener;
    private WatchlistEdit params;

    protected WatchlistEditRequest() {

    }

    public static WatchlistEditRequest create() {
        WatchlistEditRequestComponent.WatchlistEditRequestComponentBuilder builder = WatchlistEditRequestComponent.builder();

        builder.setAppComponent(CoreComponents.getModule());
        builder.setRequestModule(CoreComponents.getRequestManager());
        builder.setWatchlistModule(CoreHolder.get());

        return builder.build().get();
    }

    @Override
    protected void onErrorResponse(RequestResponse response, String error) {
        this.listener.onResult(this.params, response.getResult(), response.getErrorCode(), response.getStatus(), error);
    }

    @Override
    protected void onRequestError(RequestStartEvent event) {
        this.listener.onError();
    }

    @Override
    protected void onSuccessResponse(RequestResponse response, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            WatchlistEditResult res = WatchlistEditResult.parse(jsonObject, this.params);
            this.listener.onSuccess(res);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("WatchListEditRequest", "", e);
            onParseError(result);
        }
    }

    @Override
    public RequestParameters getRequestParams() {
        return this.params.toRequest();
    }

    @Override
    public RequestType getRequestType() {
        return WatchlistEditType.ADD.equals(this.params.getType()) ? RequestType.MOBILE_SERVER_POST : RequestType.MOBILE_SERVER_DELETE;
    }

    @Override
    public RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo2().getBaseUrl(), "watchlist/" + this.params.getTag());
    }

    @Override
    public String getRequestTag() {
        return "WatchListEditRequest";
    }

    public void setListener(WatchlistEditListener listener) {
        this.listener = listener;
    }

    public void setParams(WatchlistEdit params) {
        this.params = params;
    }
}
