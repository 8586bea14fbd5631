/*
 * Describes a GET of a user's recent tweets for the shared request framework. The base class calls
 * the overrides for the URL, parameters and headers, then routes start, success and error back
 * here. Success bodies are parsed into entities for the news type and passed to the listener;
 * parse failures are logged and handed to onParseError. The news type and listener must be set
 * before execution, since getParameters and the callbacks use both.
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

public class TwitterTimelineRequest extends BaseController {

    @Override
    protected RequestURL getRequestUrl() {
        // A missing or null-literal config value falls back to the public API host. A configured
        // host must end in a slash, because the versioned path is appended directly.
        String host = getRequestInfo().getConfigValue("twitterURL");
        return RequestURL.restBuilder((StringUtils.isEmptyOrNullLiteral(host) ? "https://api.twitter.com/" : host) + "1.1/statuses/user_timeline.json")
                .build();
    }

    @Override
    public String getTag() {
        return "TwitterTimelineRequest";
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();

        // Asks for up to 100 tweets, keeping replies and retweets and trimming user objects, for
        // the screen name of the current news type.
        formBuilder.add("count", 100);
        formBuilder.add("exclude_replies", Boolean.FALSE);
        formBuilder.add("include_rts", Boolean.TRUE);
        formBuilder.add("trim_user", Boolean.TRUE);
        formBuilder.add("screen_name", newsType.getUser());

        return formBuilder.build();
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> nvList = new ArrayList<>();
        // The token is read on every request, so a token updated in the config cache is used
        // without rebuilding the request.
        nvList.add(NameValue.create("Authorization", "Bearer " + userSession.getTwitterToken()));
        return nvList;
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        listener.onRequestStart(requestStartEvent);
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String s) {
        // Parsing is wrapped so that a malformed body goes to onParseError instead of propagating
        // into the request framework. An exception thrown by the listener is caught the same way.
        try {
            listener.onTimelineLoaded(requestResponse, responseParser
                    .parseTweets(newsType, s).getEntities());
        } catch (Exception e) {
            AppLogger.throwable(e);
            onParseError(s);
        }
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String s) {
        listener.onRequestFailed(requestResponse);
    }

    private ConfigCache userSession;
    private TwitterTimelineCallback listener;
    private TwitterNewsType newsType;
    private TwitterResponseParser responseParser = new TwitterResponseParser();

    // Dagger constructor
    protected TwitterTimelineRequest(ConfigCache userSession) {
        this.userSession = userSession;
    }

    public void setListener(TwitterTimelineCallback listener) {
        this.listener = listener;
    }

    public void setNewsType(TwitterNewsType newsType) {
        this.newsType = newsType;
    }

}
