/*
 * Gets the News3DetailRequest from NewsPresenterModule.provideRequestModel for the detail
 * presenter's component, throwing NullPointerException on null.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.request.News3DetailRequest;

public final class NewsListRequestFactory {
    public static News3DetailRequest provide(NewsPresenterModule instance) {
        News3DetailRequest request = instance.provideRequestModel();
        dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }
}
