/*
 * Holds the listener for watchlist edits and creates the edit request that the presenter sends to
 * the server.
 */
package com.mirovel.android.bigpara.watchlist.edit;

import com.mirovel.android.bigpara.watchlist.requests.WatchlistEditRequest;

public class WatchlistEditModule {

    private WatchlistEditListener listener;

    public WatchlistEditListener getListener() {
        return listener;
    }

    /**
     * No null check is made here; the listener provider rejects null later.
     */
    public WatchlistEditModule(WatchlistEditListener listener) {
        this.listener = listener;
    }

    public WatchlistEditRequest createCallback() {
        return WatchlistEditRequest.create();
    }
}
