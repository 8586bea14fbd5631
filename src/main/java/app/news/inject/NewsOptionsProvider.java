/*
 * Gets the options object from NewsModule.createOptions for DaggerNewsListComponent, rejecting
 * null with NullPointerException.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3Options;

public final class NewsOptionsProvider {
    public static News3Options provide(NewsModule instance) {
        News3Options options = instance.createOptions();
        dagger.internal.Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
        return options;
    }
}
