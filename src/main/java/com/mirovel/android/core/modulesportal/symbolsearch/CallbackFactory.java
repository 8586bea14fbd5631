/*
 * Returns the search callback held by a SearchModule, and fails with a NullPointerException
 * through Preconditions.checkNotNull when the module holds none.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Preconditions;

public final class CallbackFactory {
  public static SymbolSearchManager.SearchCallback provideCallback(SearchModule module) {
    SymbolSearchManager.SearchCallback callback = module.getCallback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
    return callback;
  }
}
