/*
 * Drives the loading of one Twitter timeline for a callback. Each refresh reports the start, then
 * either sends the auth request, whose success chains into the timeline request, or fetches the
 * timeline directly once auth has succeeded. Both requests run through one request executor. Their
 * listeners pass failures and parsed tweets to the view through runOnExecutor. The timelineLoaded
 * flag is the only state that decides which path refresh takes.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import java.util.List;

public class TwitterTimelinePresenter extends AsyncBase {
    private RequestExecutor requestManager;
    private TwitterAuthRequest profileRequest;
    private TwitterTimelineRequest timelineRequest;
    private TwitterNewsCallback view;
    /**
     * Set on auth success, not on timeline success; nothing resets it, so once true every later
     * refresh skips the auth request.
     */
    private boolean timelineLoaded;

    /**
     * The requests arrive without listeners, so they are attached here. The profileListener and
     * timelineListener field initialisers run before this body, so both references are already
     * non-null.
     */
    protected TwitterTimelinePresenter(RequestExecutor requestManager, TwitterNewsType newsType, TwitterAuthRequest profileRequest, TwitterTimelineRequest timelineRequest, TwitterNewsCallback view) {
        timelineLoaded = false;
        this.requestManager = requestManager;
        this.profileRequest = profileRequest;
        this.timelineRequest = timelineRequest;
        this.view = view;
        this.profileRequest.setListener(profileListener);
        this.timelineRequest.setNewsType(newsType);
        this.timelineRequest.setListener(timelineListener);
    }

    /**
     * Builds the graph from the shared app component and a params module wrapping the type and
     * callback, so each call yields a new presenter with its own requests.
     */
    public static TwitterTimelinePresenter create(TwitterNewsType type, TwitterNewsCallback twitterNewsCallback) {
        return TwitterServiceFactory.builder()
                .setAppComponent(CoreSdk.getModule())
                .setDataModule(new TwitterNewsParams(type, twitterNewsCallback))
                .build()
                .createPresenter();
    }

    private TwitterAuthListener profileListener = new TwitterAuthListener() {

        private void notifyError(RequestResponse requestResponse) {
            view.onError(requestResponse);
        }

        @Override
        public void onAuthFailed(RequestResponse requestResponse) {
            runOnExecutor(() -> notifyError(requestResponse));
        }

        @Override
        public void onAuthStarted(RequestStartEvent requestStartEvent) {
            // ignore
        }

        // Calls requestTimeline directly, without runOnExecutor, so the timeline request starts on
        // whatever thread delivers the auth result.
        @Override
        public void onAuthSucceeded(RequestResponse requestResponse) {
            timelineLoaded = true;
            requestTimeline();
        }
    };

    private TwitterTimelineCallback timelineListener = new TwitterTimelineCallback() {

        private void notifyError(RequestResponse requestResponse) {
            view.onError(requestResponse);
        }

        private void notifyTimelineLoaded(RequestResponse requestResponse, List<TwitterEntity> entities) {
            view.onSuccess(requestResponse, entities);
        }

        @Override
        public void onRequestStart(RequestStartEvent requestStartEvent) {
            // ignore
        }

        @Override
        public void onRequestFailed(RequestResponse requestResponse) {
            runOnExecutor(() -> notifyError(requestResponse));
        }

        @Override
        public void onTimelineLoaded(RequestResponse requestResponse, List<TwitterEntity> entities) {
            runOnExecutor(() -> notifyTimelineLoaded(requestResponse, entities));
        }
    };

    private void requestProfile() {
        requestManager.executeSingleRequest(profileRequest);
    }

    private void requestTimeline() {
        requestManager.executeSingleRequest(timelineRequest);
    }

    /**
     * Example: the first refresh calls onStarted and sends the auth request; after
     * onAuthSucceeded, a second refresh calls onStarted and sends only the timeline request.
     */
    public void refresh() {
        view.onStarted();
        if (!timelineLoaded)
            requestProfile();
        else
            requestTimeline();
    }
}
