package com.mirovel.android.bigpara.watchlist.edit;

import dagger.internal.Preconditions;

import f.a.a;

public final class WatchlistEditListenerProvider implements a {
  public static WatchlistEditListener provideListener(WatchlistEditModule module) {
    return Preconditions.checkNotNull(module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
