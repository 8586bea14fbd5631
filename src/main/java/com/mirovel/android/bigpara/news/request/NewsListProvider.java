/*
 * Obtains the empty NewsList that NewsRequestFactory passes into each new NewsRequest, and throws
 * NullPointerException with the given message if none is returned.
 */
package com.mirovel.android.bigpara.news.request;

import com.mirovel.android.bigpara.news.presenter.NewsList;

import dagger.internal.Preconditions;

public final class NewsListProvider {
    public static NewsList provideNewsList(NewsRequestArgs args) {
        NewsList list = args.createEmptyNewsList();
        Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }
}
