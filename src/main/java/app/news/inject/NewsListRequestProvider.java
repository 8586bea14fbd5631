/*
 * Gets the list request from NewsModule.createRequest for DaggerNewsListComponent, throwing
 * NullPointerException if it is null.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;

public final class NewsListRequestProvider {
    public static News3ListRequest provide(NewsModule instance) {
        News3ListRequest request = instance.createRequest();
        dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }
}
