/*
 * Gets the News3ListRequest from NewsPresenterModule.provideDetailRequest for the detail
 * presenter's component, throwing NullPointerException if the module returns null.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;

public final class NewsDetailRequestFactory {
    public static News3ListRequest provide(NewsPresenterModule instance) {
        News3ListRequest request = instance.provideDetailRequest();
        dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }
}
