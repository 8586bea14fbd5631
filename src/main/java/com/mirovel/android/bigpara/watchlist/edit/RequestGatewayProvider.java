/*
 * Supplies a WatchlistRequestTarget by calling createRepository on a WatchlistDataModule, and
 * throws with the given message when that call returns null.
 */
package com.mirovel.android.bigpara.watchlist.edit;

import com.mirovel.android.bigpara.watchlist.requests.WatchlistRequestTarget;

import dagger.internal.Preconditions;

public final class RequestGatewayProvider {
  public static WatchlistRequestTarget provide(WatchlistDataModule instance) {
    WatchlistRequestTarget provided = instance.createRepository();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
