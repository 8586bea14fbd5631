/*
 * Creates a bare WatchlistEditRequest with none of its dependencies injected yet.
 */
package com.mirovel.android.bigpara.watchlist.requests;

public final class WatchlistEditRequestFactory {
  public static WatchlistEditRequest create() {
    return new WatchlistEditRequest();
  }
}
