/*
 * Reads the search market list from the given PortalPropertyStore through the module, and throws
 * NullPointerException through Dagger's checkNotNull when the store returns null.
 */
package app.presentation.marketlist;

import app.settings.PortalPropertyStore;

import com.mirovel.android.core.configuration.model.SearchMarketList;

public final class SearchMarketModule_ProvideConfigFactory {
  public static SearchMarketList provideConfig(SearchMarketModule instance,
      PortalPropertyStore portalPropertyStore) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideConfig(portalPropertyStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
