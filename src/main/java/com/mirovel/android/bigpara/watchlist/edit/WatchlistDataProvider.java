package com.mirovel.android.bigpara.watchlist.edit;

/**
 * Source of watchlist data presenters; WatchlistDataComponent implements it.
 */
public interface WatchlistDataProvider {
  WatchlistDataPresenter get();
}
