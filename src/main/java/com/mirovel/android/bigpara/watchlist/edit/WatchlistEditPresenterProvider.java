package com.mirovel.android.bigpara.watchlist.edit;

/**
 * Source of edit presenters; WatchlistEditPresenterComponent implements it.
 */
public interface WatchlistEditPresenterProvider {
  WatchlistEditPresenter get();
}
