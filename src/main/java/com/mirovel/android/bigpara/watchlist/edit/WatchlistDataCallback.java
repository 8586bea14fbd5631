package com.mirovel.android.bigpara.watchlist.edit;

/**
 * This is a listener of watchlist changes
 */
public interface WatchlistDataCallback {

    public void onStart();

    /**
     * Fires after a sync, an error, a server failure, or a skipped refresh.
     */
    public void onComplete();
}
