/*
 * Fetches an app-only bearer token from Twitter with an OAuth2 client-credentials form POST and
 * stores it in ConfigCache. The base controller drives the request through the overridden hooks:
 * it reads the type, URL, headers and form, then calls onRequestStart and one of onRequestSuccess
 * or onRequestError. Each of these is forwarded to the single TwitterAuthListener. The listener
 * must be set before the request runs, because every hook dereferences it.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TwitterAuthRequest extends BaseController {

    private ConfigCache configCache;

    /**
     * The same cache supplies the Basic credential in getHeaders and receives the token in
     * onRequestSuccess.
     */
    protected TwitterAuthRequest(ConfigCache configCache) {
        this.configCache = configCache;
    }

    @Override
    public String getTag() {
        return "TwitterAuthRequest";
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String requestError) {
        this.listener.onAuthFailed(requestResponse);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        this.listener.onAuthStarted(requestStartEvent);
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String responseContent) {
        // A body that is not JSON, one that lacks access_token, and a failing save all land in the
        // catch, so the listener hears onAuthFailed; success is reported only after the token is
        // saved.
        try {
            JSONObject jsonObject = new JSONObject(responseContent);
            String bearerToken = jsonObject.getString("access_token");
            this.configCache.saveTwitterToken(bearerToken);
            this.listener.onAuthSucceeded(requestResponse);
        } catch (Exception e) {
            AppLogger.logException(e);
            this.listener.onAuthFailed(requestResponse);
        }
    }

    private TwitterAuthListener listener;

    public void setListener(TwitterAuthListener listener) {
        this.listener = listener;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_POST_FORM;
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.FormBuilder form = RequestParameters.newFormBuilder();
        form.add("grant_type", "client_credentials");
        return form.build();
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> headers = new ArrayList<>();
        // The API key from the cache goes into the header unchanged after the Basic prefix, with
        // no encoding done here.
        headers.add(NameValue.create("Authorization", "Basic " + this.configCache.getTwitterApiKey()));
        return headers;
    }

    @Override
    protected RequestURL getRequestUrl() {
        // An empty or null-literal twitterURL config value falls back to the default Twitter API
        // host. The token path is appended directly, so a configured host needs a trailing slash.
        String host = getRequestInfo().getConfigValue("twitterURL");
        return RequestURL.fromUrl((StringUtils.isEmptyOrNullLiteral(host) ? "https://api.twitter.com/" : host) + "oauth2/token");
    }
}
