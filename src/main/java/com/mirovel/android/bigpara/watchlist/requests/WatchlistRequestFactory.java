/*
 * Creates a WatchlistRequest from its two constructor dependencies, leaving the base controller
 * fields for the component to inject afterward.
 */
package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.bigpara.core.PreferencesStore;

import app.settings.SymbolStore;

public final class WatchlistRequestFactory {
  public static WatchlistRequest create(PreferencesStore params, SymbolStore symbolRepo) {
    return new WatchlistRequest(params, symbolRepo);
  }
}
