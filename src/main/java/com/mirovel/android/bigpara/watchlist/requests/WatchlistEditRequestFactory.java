package com.mirovel.android.bigpara.watchlist.requests;

public final class WatchlistEditRequestFactory implements f.a.a {
  public static WatchlistEditRequest create() {
    return new WatchlistEditRequest();
  }
}
