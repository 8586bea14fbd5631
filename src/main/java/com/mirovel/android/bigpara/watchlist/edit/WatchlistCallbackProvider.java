/*
 * Fetches the edit request from the edit module and throws if it is null, so the presenter never
 * receives a null request.
 */
package com.mirovel.android.bigpara.watchlist.edit;

import com.mirovel.android.bigpara.watchlist.requests.WatchlistEditRequest;

import dagger.internal.Preconditions;

public final class WatchlistCallbackProvider {
  public static WatchlistEditRequest provideCallback(WatchlistEditModule module) {
    return Preconditions.checkNotNull(module.createCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
