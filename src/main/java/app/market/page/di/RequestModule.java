/*
 * Delegates to the page module to build the column-definition task and throws a
 * NullPointerException if the module returns null.
 */
package app.market.page.di;

import app.request.settings.DefinitionMapTask;
import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import app.settings.TradeDefinitions;

public final class RequestModule {
  public static DefinitionMapTask provideDataSource(PageModule instance, AppCache dataManager,
                                                    PortalPropertyStore configuration,
                                                    TradeDefinitions tradePropertyStore,
                                                    AppInfo appInfo) {
    DefinitionMapTask dataSource =
        instance.createDataSource(dataManager, configuration, tradePropertyStore, appInfo);
    // A null task fails here, before the presenter's constructor tries to register its listener on
    // it.
    dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
