/*
 * Asks a NewsPresenterModule for a News3EntityStore built on the given SymbolStore, as
 * DaggerNewsPresenterComponent does once per presenter, and rejects a null result.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;

import app.settings.SymbolStore;

public final class NewsModelFactory {
    public static News3EntityStore provide(NewsPresenterModule instance, SymbolStore repository) {
        News3EntityStore store = instance.provideNewsModel(repository);
        dagger.internal.Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
