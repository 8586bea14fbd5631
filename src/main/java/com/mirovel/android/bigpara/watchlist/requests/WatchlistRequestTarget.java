/*
 * A request task that can be given a WatchlistListener to receive its load results.
 */
package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.core.utilities.request.RequestTask;

public interface WatchlistRequestTarget extends RequestTask {
    void setListener(WatchlistListener listener);
}
