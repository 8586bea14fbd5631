package com.mirovel.android.bigpara.model.twitter;

import dagger.internal.Preconditions;

import f.a.a;

public final class TwitterProfileRequestProvider implements a {

  /** Proxies {@link TwitterNewsParams#getProfileRequest()}. */
  public static TwitterAuthRequest proxyGetProfileRequest(TwitterNewsParams instance) {
    return Preconditions.checkNotNull(
        instance.getProfileRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
