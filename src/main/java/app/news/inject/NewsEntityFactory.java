/*
 * Gets the news entity held by a NewsPresenterModule for the detail presenter's component,
 * rejecting null with a NullPointerException.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

public final class NewsEntityFactory {
    public static News3Entity provide(NewsPresenterModule instance) {
        News3Entity entity = instance.provideEntity();
        dagger.internal.Preconditions.checkNotNull(entity, "Cannot return null from a non-@Nullable @Provides method");
        return entity;
    }
}
