package com.mirovel.android.bigpara.watchlist.edit;

import dagger.internal.Preconditions;

/**
 * Returns the edit module's listener and throws if it is null, so the presenter always has one.
 */
public final class WatchlistEditListenerProvider {
  public static WatchlistEditListener provideListener(WatchlistEditModule module) {
    return Preconditions.checkNotNull(module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
