/*
 * Supplies the presenter's callback from its argument holder, and fails with an explanatory
 * message when the holder returns null.
 */
package com.mirovel.android.bigpara.news.article;

import dagger.internal.Preconditions;

public final class CallbackFactory {
    public static NewsDetailCallback provideCallback(NewsDetailPresenterArgs arguments) {
        return Preconditions.checkNotNull(arguments.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
