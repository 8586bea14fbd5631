/*
 * Asks the module for a news entity store built over the given symbol store and returns it,
 * throwing the Dagger null-check error if the module returned null.
 */
package app.news.inject;

import app.settings.SymbolStore;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;

public final class NewsSourceProvider {

    public static News3EntityStore provide(NewsModule module, SymbolStore symbolStore) {
        News3EntityStore source = module.createSource(symbolStore);
        dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
