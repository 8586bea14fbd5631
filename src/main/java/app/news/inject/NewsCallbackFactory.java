/*
 * Hands the detail presenter's component the callback held by a NewsPresenterModule, throwing
 * NullPointerException if it is null.
 */
package app.news.inject;

public final class NewsCallbackFactory {
    public static NewsRequestCallback provide(NewsPresenterModule instance) {
        NewsRequestCallback callback = instance.provideCallback();
        dagger.internal.Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
        return callback;
    }
}
