/*
 * Runs the news-list call against the mobile server and reports the result to one
 * NewsRequestListener. create() builds an injected instance through NewsRequestFactory. The caller
 * must then call setCallback before any response arrives, because each response hook checks it
 * first. A successful body is parsed here: the server's errorCode decides between onErrorCode and
 * onNewsLoaded, and malformed JSON goes to onParseError.
 */
package com.mirovel.android.bigpara.news.request;

import com.mirovel.android.bigpara.news.presenter.NewsList;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.CoreSdk;

public class NewsRequest extends BaseController implements NewsRequestContract {

    public static NewsRequestContract create(int number) {
        return NewsRequestFactory.builder()
                .setComponent(CoreSdk.getModule())
                .setHelper(CoreSdk.getRequestManager())
                .setArgs(new NewsRequestArgs(number))
                .build()
                .get();
    }

    private NewsRequestListener listener;

    private int number;

    protected NewsRequest(NewsList newsList, int number) {
        this.number = number;
    }

    @Override
    public void setCallback(NewsRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Guards each response hook, so a missing setCallback shows up as IllegalStateException rather
     * than as a NullPointerException deeper in.
     */
    private void ensureCallback() {
        if (this.listener == null) {
            throw new IllegalStateException("The callback is null. Use setCallback() method.");
        }
    }

    @Override
    protected void onRequestError(RequestResponse response, String body) {
        ensureCallback();
        this.listener.onError(response.getResult());
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        ensureCallback();
        this.listener.onCancelled();
    }

    /**
     * Expects an object with a "news" object that holds errorCode, resultString and newsList. A
     * missing "news" key raises JSONException and ends in onParseError.
     */
    @Override
    protected void onRequestSuccess(RequestResponse response, String body) {
        ensureCallback();
        try {
            JSONObject rootJson = new JSONObject(body);
            JSONObject newsJson = rootJson.getJSONObject("news");
            String errorCode = newsJson.optString("errorCode");
            String resultString = newsJson.optString("resultString");

            // in case of error, call the listener function.
            if (!"0".equals(errorCode)) {
                // Only the exact string "0" counts as success. A missing errorCode gives an empty
                // string, so the listener gets onErrorCode with an empty code and the
                // resultString.
                this.listener.onErrorCode(errorCode, resultString);
            } else {
                // in error free, parse the JSON.
                if (newsJson.has("newsList")) {
                    // When errorCode is "0" but newsList is absent, no callback is made at all.
                    JSONArray goldsJson = newsJson.getJSONArray("newsList");
                    NewsList newsList = NewsList.fromJson(goldsJson);
                    this.listener.onNewsLoaded(newsList.getItems());
                }
            }
        } catch (JSONException ex) {
            AppLogger.exceptionWithMessage("BigparaNewsRequest", "", ex);
            // The exception is logged first, then the raw body goes to onParseError from
            // BaseController.
            onParseError(body);
        }
    }

    @Override
    public RequestParameters getParameters() {
        RequestParameters.FormBuilder params = RequestParameters.newFormBuilder();
        // The number given to the constructor is sent as the form field "number".
        params.add("number", this.number);
        return params.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public String getTag() {
        return "BigparaNewsRequest";
    }

    @Override
    public RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo2().getDataUrl(), "newsandarticles/0");
    }

}
