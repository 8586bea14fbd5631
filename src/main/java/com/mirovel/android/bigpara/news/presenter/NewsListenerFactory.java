/*
 * Takes the listener out of NewsPresenterArgs for NewsPresenterFactory and throws
 * NullPointerException with the given message when the args carry a null listener.
 */
package com.mirovel.android.bigpara.news.presenter;

import dagger.internal.Preconditions;

public final class NewsListenerFactory {

    public static NewsListener provideListener(NewsPresenterArgs args) {
        NewsListener listener = args.getListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
