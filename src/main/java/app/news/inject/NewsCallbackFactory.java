package app.news.inject;

import f.a.a;

public final class NewsCallbackFactory implements a {
    public static NewsRequestCallback provide(NewsPresenterModule instance) {
        NewsRequestCallback callback = instance.provideCallback();
        dagger.internal.Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
        return callback;
    }
}
