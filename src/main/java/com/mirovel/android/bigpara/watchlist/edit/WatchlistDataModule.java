/*
 * Carries the completion callback for a watchlist refresh and creates the fetch request that the
 * presenter runs.
 */
package com.mirovel.android.bigpara.watchlist.edit;

import com.mirovel.android.bigpara.watchlist.requests.WatchlistRequest;
import com.mirovel.android.bigpara.watchlist.requests.WatchlistRequestTarget;

public class WatchlistDataModule {

    private WatchlistDataCallback callback;

    public WatchlistDataCallback getCallback() {
        return callback;
    }

    /**
     * The callback is stored as given, with no null check.
     */
    public WatchlistDataModule(WatchlistDataCallback callback) {
        this.callback = callback;
    }


    public WatchlistRequestTarget createRepository() {
        return WatchlistRequest.create();
    }
}
