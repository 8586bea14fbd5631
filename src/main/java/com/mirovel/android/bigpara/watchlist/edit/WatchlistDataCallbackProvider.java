/*
 * Hands out the WatchlistDataCallback from a WatchlistDataModule's getCallback, rejecting a null
 * result through Dagger's Preconditions.checkNotNull.
 */
package com.mirovel.android.bigpara.watchlist.edit;

import dagger.internal.Preconditions;

public final class WatchlistDataCallbackProvider {
  public static WatchlistDataCallback provide(WatchlistDataModule instance) {
    WatchlistDataCallback provided = instance.getCallback();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
