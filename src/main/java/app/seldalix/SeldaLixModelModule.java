/*
 * Static provider that asks a SeldaLixModule to build a SeldaLixRequestParser from the given
 * PortalPropertyStore. It throws a NullPointerException carrying the quoted message if the module
 * returns null.
 */
package app.seldalix;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixRequestParser;

import app.settings.PortalPropertyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeldaLixModelModule {
  public static SeldaLixRequestParser provideDepthModel(SeldaLixModule instance,
      PortalPropertyStore preferences) {
    SeldaLixRequestParser provideDepthModel = instance.provideDepthModel(preferences);
    Preconditions.checkNotNull(provideDepthModel, "Cannot return null from a non-@Nullable @Provides method");
    return provideDepthModel;
  }
}
