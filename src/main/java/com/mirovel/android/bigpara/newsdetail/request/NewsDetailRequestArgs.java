/*
 * Carries the news id for NewsDetailRequestComponent and creates the empty NewsDetail that the
 * component passes to the request factory.
 */
package com.mirovel.android.bigpara.newsdetail.request;

import com.mirovel.android.bigpara.news.article.NewsDetail;

@SuppressWarnings("all")
public class NewsDetailRequestArgs {
    private int newsId;

    public NewsDetailRequestArgs(int newsId) {
        this.newsId = newsId;
    }

    public int getNewsId() {
        return newsId;
    }

    /**
     * Each call returns a new empty instance from NewsDetail.create.
     */
    public NewsDetail createNewsDetail() {
        return NewsDetail.create();
    }
}
