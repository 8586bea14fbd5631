/*
 * Hands the params' callback to the dependency graph and rejects a null callback with a
 * NullPointerException instead of injecting it.
 */
package com.mirovel.android.bigpara.model.twitter;

import dagger.internal.Preconditions;

public final class TwitterNewsViewProvider {

  /** Proxies {@link TwitterNewsParams#getView()}. */
  public static TwitterNewsCallback proxyGetView(TwitterNewsParams instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
