/*
 * Contract the watchlist component implements to hand out WatchlistRequest instances.
 */
package com.mirovel.android.bigpara.watchlist.requests;

public interface WatchlistRequestProvider {
    WatchlistRequest get();
}
