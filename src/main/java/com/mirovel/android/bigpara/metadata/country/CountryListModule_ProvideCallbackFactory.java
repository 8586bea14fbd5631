/*
 * Supplies the module's callback as a Provider. The static method and get both throw if the module
 * holds null, so the loader component cannot build a loader with a null callback.
 */
package com.mirovel.android.bigpara.metadata.country;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryListModule_ProvideCallbackFactory implements Provider<CountryListCallback> {
  public static CountryListCallback provideCallback(CountryListModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryListCallback get() {
    return provideCallback(module);
  }

  private final CountryListModule module;

  public CountryListModule_ProvideCallbackFactory(CountryListModule module) {
    this.module = module;
  }
}
