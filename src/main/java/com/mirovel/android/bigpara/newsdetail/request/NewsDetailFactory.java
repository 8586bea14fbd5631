/*
 * Supplies an empty NewsDetail from the request arguments. A null result from the arguments fails
 * with an explanatory message instead of being passed on.
 */
package com.mirovel.android.bigpara.newsdetail.request;

import com.mirovel.android.bigpara.news.article.NewsDetail;

import dagger.internal.Preconditions;

public final class NewsDetailFactory {
    public static NewsDetail provideNewsDetail(NewsDetailRequestArgs arguments) {
        return Preconditions.checkNotNull(arguments.createNewsDetail(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
