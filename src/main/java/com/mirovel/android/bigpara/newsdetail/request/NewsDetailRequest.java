/*
 * Fetches one news article by id from the mobile server and turns the response into listener
 * events. BaseController's request hooks call onRequestStart, onRequestSuccess and onRequestError,
 * and each one forwards to the listener set through setListener. That listener must be set before
 * the request runs, because every hook calls it directly. create builds the instance through
 * NewsDetailRequestComponent, which also injects the controller's collaborators.
 */
package com.mirovel.android.bigpara.newsdetail.request;

import com.mirovel.android.bigpara.news.article.NewsDetail;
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

public class NewsDetailRequest extends BaseController implements NewsDetailRequestContract {
    private NewsDetailListener listener;
    private int newsId;

    protected NewsDetailRequest(NewsDetail detail, int newsId) {
        this.newsId = newsId;
    }

    /**
     * Returns a new, fully injected request on each call, wired to the SDK's module and request
     * manager.
     */
    public static NewsDetailRequestContract create(int newsId) {
        NewsDetailRequestProvider provider = NewsDetailRequestComponent.builder()
                .setAppComponent(CoreSdk.getModule())
                .setRequestHelper(CoreSdk.getRequestManager())
                .setArgs(new NewsDetailRequestArgs(newsId))
                .build();

        return provider.get();
    }

    @Override
    protected void onRequestError(RequestResponse response, String payload) {
        listener.onFailure(response.getResult());
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        listener.onLoading();
    }

    /**
     * Expects a payload shaped like {"news": {"errorCode", "resultString", "news": {article}}}. A
     * missing errorCode reads as an empty string, which is not "0". For example, {"news": {}}
     * produces onServiceError("", "").
     */
    @Override
    protected void onRequestSuccess(RequestResponse response, String payload) {
        try {
            JSONObject newsResult = new JSONObject(payload)
                    .getJSONObject("news");
            String errorCode = newsResult.optString("errorCode");
            String resultString = newsResult.optString("resultString");

            // Any error code other than "0" is reported as a service error
            if (!"0".equals(errorCode)) {
                listener.onServiceError(errorCode, resultString);
            }
            else if(newsResult.has("news")){
                NewsDetail detail =
                        NewsDetail.fromJson(newsResult.getJSONObject("news"));
                listener.onSuccess(detail);
            }

        } catch (JSONException e) {
            // A malformed payload or a missing outer "news" object is logged and handed to
            // onParseError; the listener is not called directly here.
            AppLogger.exceptionWithMessage("BigparaNewsDetailRequest", "", e);
            onParseError(payload);
        }
    }

    @Override
    public void setListener(NewsDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getRequestUrl() {
        // The id becomes the last path segment. For example, newsId 42 gives the data URL joined
        // with "newsandarticles/0/42".
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "newsandarticles/0/" + newsId);
    }

    @Override
    public RequestParameters getParameters() {
        return null;
    }

    @Override
    public String getTag() {
        return "BigparaNewsDetailRequest";
    }
}
