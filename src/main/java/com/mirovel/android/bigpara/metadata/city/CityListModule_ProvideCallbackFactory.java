/*
 * Supplies the module's callback as a Provider. The static method and get both throw if the module
 * holds null, so the loader component cannot build a loader with a null callback.
 */
package com.mirovel.android.bigpara.metadata.city;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityListModule_ProvideCallbackFactory implements Provider<CityListCallback> {
  public static CityListCallback provideCallback(CityListModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CityListCallback get() {
    return provideCallback(module);
  }

  private final CityListModule module;

  public CityListModule_ProvideCallbackFactory(CityListModule module) {
    this.module = module;
  }
}
