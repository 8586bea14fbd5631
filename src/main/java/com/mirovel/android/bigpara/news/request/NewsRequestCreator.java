/*
 * Constructs the bare NewsRequest that NewsRequestFactory then fills with its dependencies.
 */
package com.mirovel.android.bigpara.news.request;

import com.mirovel.android.bigpara.news.presenter.NewsList;

public final class NewsRequestCreator {
    public static NewsRequest provideNewsRequest(NewsList list, int number) {
        return new NewsRequest(list, number);
    }
}
