package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.bigpara.core.PreferencesStore;

import app.settings.SymbolStore;

public final class WatchlistRequestFactory implements f.a.a {
  public static WatchlistRequest create(PreferencesStore params, SymbolStore symbolRepo) {
    return new WatchlistRequest(params, symbolRepo);
  }
}
