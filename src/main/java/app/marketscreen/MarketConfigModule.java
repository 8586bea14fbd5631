/*
 * Returns the AppMessage that MarketScreenDependencies.createConfig gives for the settings, which
 * is the store's server info, and throws through checkNotNull when it is null.
 */
package app.marketscreen;

import com.mirovel.android.core.configuration.model.AppMessage;

import app.settings.PortalPropertyStore;

import dagger.internal.Preconditions;

public final class MarketConfigModule {

  public static AppMessage provideConfig(MarketScreenDependencies dependencies,
      PortalPropertyStore settings) {
    AppMessage config = dependencies.createConfig(settings);
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
