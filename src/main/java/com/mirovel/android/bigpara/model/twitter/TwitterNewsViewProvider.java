package com.mirovel.android.bigpara.model.twitter;

import dagger.internal.Preconditions;

import f.a.a;

public final class TwitterNewsViewProvider implements a {

  /** Proxies {@link TwitterNewsParams#getView()}. */
  public static TwitterNewsCallback proxyGetView(TwitterNewsParams instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
