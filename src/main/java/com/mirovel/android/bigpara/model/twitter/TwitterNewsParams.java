/*
 * Carries one timeline's news type and callback, and builds the auth and timeline requests from
 * the shared core modules, so a dependency graph can provide all four values.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.bigpara.core.CoreHolder;

import core.CoreSdk;

public class TwitterNewsParams {
    private TwitterNewsType newsType;
    private TwitterNewsCallback view;

    public TwitterNewsParams(TwitterNewsType newsType, TwitterNewsCallback view) {
        this.newsType = newsType;
        this.view = view;
    }

    public TwitterNewsCallback getView() {
        return view;
    }

    /**
     * Each call builds a new factory and a new auth request from the shared CoreSdk and CoreHolder
     * modules.
     */
    public TwitterAuthRequest getProfileRequest() {
        return TwitterAuthRequestFactoryImpl.builder()
                .setAppComponent(CoreSdk.getModule())
                .setRequestModule(CoreSdk.getRequestManager())
                .setServiceModule(CoreHolder.get())
                .build()
                .create();
    }

    public TwitterNewsType getNewsType() {
        return newsType;
    }

    /**
     * Wired the same way as getProfileRequest; the returned request has no news type or listener
     * until the presenter sets them.
     */
    public TwitterTimelineRequest getTimelineRequest() {
        return TwitterNewsRequestFactoryImpl.builder()
                .setAppComponent(CoreSdk.getModule())
                .setRequestModule(CoreSdk.getRequestManager())
                .setServiceModule(CoreHolder.get())
                .build()
                .createTimelineRequest();
    }

}
