/*
 * Contract the edit-request component implements to hand out WatchlistEditRequest instances.
 */
package com.mirovel.android.bigpara.watchlist.requests;

public interface WatchlistEditRequestProvider {
    WatchlistEditRequest get();
}
