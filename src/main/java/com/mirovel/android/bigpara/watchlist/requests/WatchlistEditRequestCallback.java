package com.mirovel.android.bigpara.watchlist.requests;

/**
 * Listener of a {@link WatchlistEditRequest} as the edit presenter names it
 */
public interface WatchlistEditRequestCallback extends WatchlistEditListener {
}
