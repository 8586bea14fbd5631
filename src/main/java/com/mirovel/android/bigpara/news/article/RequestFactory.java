/*
 * Supplies the presenter's request by asking the argument holder to create one, and rejects a null
 * result with an explanatory message.
 */
package com.mirovel.android.bigpara.news.article;

import com.mirovel.android.bigpara.newsdetail.request.NewsDetailRequestContract;

import dagger.internal.Preconditions;

public final class RequestFactory {
    public static NewsDetailRequestContract provideRequest(NewsDetailPresenterArgs arguments) {
        return Preconditions.checkNotNull(arguments.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
