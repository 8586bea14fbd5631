/*
 * Supplies the params' newly built auth request to the dependency graph; a null result throws a
 * NullPointerException with the given message.
 */
package com.mirovel.android.bigpara.model.twitter;

import dagger.internal.Preconditions;

public final class TwitterProfileRequestProvider {

  /** Proxies {@link TwitterNewsParams#getProfileRequest()}. */
  public static TwitterAuthRequest proxyGetProfileRequest(TwitterNewsParams instance) {
    return Preconditions.checkNotNull(
        instance.getProfileRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
