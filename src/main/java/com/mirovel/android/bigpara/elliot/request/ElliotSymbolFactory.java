/*
 * Takes the symbol held by the request module, and throws a NullPointerException when it is null,
 * so the component never builds a request around a null symbol.
 */
package com.mirovel.android.bigpara.elliot.request;

import com.mirovel.android.bigpara.elliot.model.ElliotSymbol;

import dagger.internal.Preconditions;

public final class ElliotSymbolFactory {
  public static ElliotSymbol provideSymbol(ElliotRequestModule module) {
    ElliotSymbol symbol = module.getModel();
    Preconditions.checkNotNull(symbol, "Cannot return null from a non-@Nullable @Provides method");
    return symbol;
  }

}
