/*
 * Carries the callback and the news id that NewsDetailPresenterComponent needs to build a
 * presenter.
 */
package com.mirovel.android.bigpara.news.article;

import com.mirovel.android.bigpara.newsdetail.request.NewsDetailRequest;
import com.mirovel.android.bigpara.newsdetail.request.NewsDetailRequestContract;

@SuppressWarnings("all")
public class NewsDetailPresenterArgs {
    private NewsDetailCallback callback;
    private int newsId;

    public NewsDetailPresenterArgs(NewsDetailCallback callback, int newsId) {
        this.callback = callback;
        this.newsId = newsId;
    }

    public NewsDetailCallback getCallback(){
        return callback;
    }

    /**
     * Each call builds a new request for the stored newsId through NewsDetailRequest.create, so no
     * request object is shared between presenters.
     */
    public NewsDetailRequestContract createRequest() {
        return NewsDetailRequest.create(newsId);
    }
}
