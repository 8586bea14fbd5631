/*
 * Sends one watchlist change to the data server, either adding or removing, and reports the
 * outcome to a WatchlistEditListener. create builds the instance through
 * WatchlistEditRequestComponent, which fills in the base controller's fields. The caller must then
 * call setParams and setListener before the request runs, because the URL, method, parameters and
 * every callback read those two fields. Each callback forwards to the listener: a start notice, a
 * parsed result on success, or the response details on failure.
 */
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

import core.CoreSdk;

public class WatchlistEditRequest extends BaseController {
    private WatchlistEditListener listener;
    private WatchlistEdit params;

    protected WatchlistEditRequest() {

    }

    /**
     * Builds the component from the SDK's shared module and request manager; the builder only
     * null-checks the CoreHolder module and does not keep it.
     */
    public static WatchlistEditRequest create() {
        WatchlistEditRequestComponent.WatchlistEditRequestComponentBuilder builder = WatchlistEditRequestComponent.builder();

        builder.setAppComponent(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        builder.setWatchlistModule(CoreHolder.get());

        return builder.build().get();
    }

    @Override
    protected void onRequestError(RequestResponse response, String error) {
        // Forwards the response's result, status code and header message plus the error text,
        // together with the edit that was attempted.
        this.listener.onRequestFail(this.params, response.getResult(), response.getStatusCode(), response.getHeaderMessage(), error);
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        this.listener.onRequestStart();
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            WatchlistEditResult res = WatchlistEditResult.parse(jsonObject, this.params);
            this.listener.onSuccess(res);
        } catch (JSONException e) {
            // Malformed JSON is logged and handed to onParseError, so the listener's onSuccess is
            // not called for this reply.
            AppLogger.exceptionWithMessage("WatchListEditRequest", "", e);
            onParseError(result);
        }
    }

    @Override
    public RequestParameters getParameters() {
        return this.params.toRequest();
    }

    @Override
    public RequestType getRequestType() {
        // Only ADD goes out as a POST; any other edit type, including a null type, is sent as a
        // DELETE.
        return WatchlistEditType.ADD.equals(this.params.getType()) ? RequestType.MOBILE_SERVER_POST : RequestType.MOBILE_SERVER_DELETE;
    }

    @Override
    public RequestURL getRequestUrl() {
        // The edit's tag is appended after "watchlist/" as the path part that is joined to the
        // data URL.
        return RequestURL.fromUrlParts(getRequestInfo2().getDataUrl(), "watchlist/" + this.params.getTag());
    }

    @Override
    public String getTag() {
        return "WatchListEditRequest";
    }

    /**
     * Must be set before the request runs; every callback calls the listener without a null check.
     */
    public void setListener(WatchlistEditListener listener) {
        this.listener = listener;
    }

    /**
     * Required before the request runs, since the parameters, the method and the URL are all read
     * from it.
     */
    public void setParams(WatchlistEdit params) {
        this.params = params;
    }
}
