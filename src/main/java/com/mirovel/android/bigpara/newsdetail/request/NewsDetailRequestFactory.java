/*
 * Creates a NewsDetailRequest directly from an article object and a news id, without injection.
 */
package com.mirovel.android.bigpara.newsdetail.request;

import com.mirovel.android.bigpara.news.article.NewsDetail;

public final class NewsDetailRequestFactory {
    public static NewsDetailRequest newInstance(NewsDetail detail, int newsId) {
        return new NewsDetailRequest(detail, newsId);
    }
}
