/*
 * Gets the DefinitionMapTask from MarketScreenDependencies.createModel for the given cache and
 * settings. It throws through checkNotNull rather than pass a null model on to
 * MarketScreenFactory.
 */
package app.marketscreen;

import app.request.settings.DefinitionMapTask;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;

import dagger.internal.Preconditions;

public final class ChartModelModule {

  public static DefinitionMapTask provideModel(MarketScreenDependencies dependencies, AppCache cache, PortalPropertyStore settings) {
    DefinitionMapTask model = dependencies.createModel(cache, settings);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
