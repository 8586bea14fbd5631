/*
 * Receives the outcome of one watchlist edit: onRequestStart when it begins, then either onSuccess
 * with the parsed result or onRequestFail.
 */
package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEdit;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditResult;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface WatchlistEditListener {
    /**
     * Gets back the edit that was attempted, along with the response's result, status code, header
     * message and error text.
     */
    void onRequestFail(WatchlistEdit data, RequestResult result, int errorCode, String status, String response);

    void onRequestStart();

    void onSuccess(WatchlistEditResult result);
}
