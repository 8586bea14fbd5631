/*
 * Gets the request for NewsPresenterFactory from NewsPresenterArgs, which builds a new one per
 * call, and throws NullPointerException with the given message if that request is null.
 */
package com.mirovel.android.bigpara.news.presenter;

import com.mirovel.android.bigpara.news.request.NewsRequestContract;

import dagger.internal.Preconditions;

public final class NewsRequestContractFactory {
    public static NewsRequestContract provideRequest(NewsPresenterArgs args) {
        NewsRequestContract request = args.getRequest();
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }
}
