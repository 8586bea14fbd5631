/*
 * Carries the listener and item count that NewsPresenterFactory's helper factories read.
 * getRequest() builds a new NewsRequest on each call rather than caching one.
 */
package com.mirovel.android.bigpara.news.presenter;

import com.mirovel.android.bigpara.news.request.NewsRequest;
import com.mirovel.android.bigpara.news.request.NewsRequestContract;

public class NewsPresenterArgs {
    private NewsListener listener;
    private int number;

    public NewsPresenterArgs(NewsListener listener, int number) {
        this.listener = listener;
        this.number = number;
    }

    public NewsListener getListener() {
        return listener;
    }

    public NewsRequestContract getRequest() {
        return NewsRequest.create(number);
    }
}
