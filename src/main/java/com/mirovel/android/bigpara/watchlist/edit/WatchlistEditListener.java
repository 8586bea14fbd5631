package com.mirovel.android.bigpara.watchlist.edit;

import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestResult;

/**
 * Receives watchlist edit outcomes. Every method has an empty body, so a subclass overrides only
 * the events it needs. The presenter calls it for the size limit, a missing login, request
 * progress, errors and applied changes.
 */
public abstract class WatchlistEditListener {

    public void onRequestStart() {

    }

    public void onRequestFail(WatchlistEditType editType, Symbol symbol, RequestResult result) {

    }

    public void onError(WatchlistEditType editType, Symbol symbol, String message) {

    }

    public void onMaxReached() {
    }

    public void onSessionMissing() {
    }

    public void onSymbolChanged(WatchlistEditType type, Symbol symbol) {
    }
}
