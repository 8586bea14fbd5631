/*
 * Hands out the symbol held by the presenter module, and throws a NullPointerException if that
 * module was given a null symbol.
 */
package com.mirovel.android.bigpara.elliot.model;

import dagger.internal.Preconditions;

public final class ElliotModelFactory {
  public static ElliotSymbol provideModel(ElliotPresenterModule module) {
    ElliotSymbol model = module.getModel();
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
