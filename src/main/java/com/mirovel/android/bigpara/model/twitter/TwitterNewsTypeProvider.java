package com.mirovel.android.bigpara.model.twitter;

import dagger.internal.Preconditions;

import f.a.a;

public final class TwitterNewsTypeProvider implements a {

  /** Proxies {@link TwitterNewsParams#getNewsType()}. */
  public static TwitterNewsType proxyGetNewsType(TwitterNewsParams instance) {
    return Preconditions.checkNotNull(
        instance.getNewsType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
