/*
 * Exposes the params' news type to the dependency graph; a null getter result throws a
 * NullPointerException carrying the given message.
 */
package com.mirovel.android.bigpara.model.twitter;

import dagger.internal.Preconditions;

public final class TwitterNewsTypeProvider {

  /** Proxies {@link TwitterNewsParams#getNewsType()}. */
  public static TwitterNewsType proxyGetNewsType(TwitterNewsParams instance) {
    return Preconditions.checkNotNull(
        instance.getNewsType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
