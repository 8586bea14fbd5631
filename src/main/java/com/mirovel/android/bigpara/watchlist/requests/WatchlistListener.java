/*
 * Receives the outcome of loading a watchlist: onStart first, then the loaded symbols, a
 * server-reported error code and message, or a request result error.
 */
package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface WatchlistListener {

    void onSymbolsLoaded(List<Symbol> symbolList);

    void onServerError(int errorCode, String resultString);

    void onStart();

    void onResultError(RequestResult result);
}
