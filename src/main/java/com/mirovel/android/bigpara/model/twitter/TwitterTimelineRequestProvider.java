/*
 * Supplies the params' timeline request to the dependency graph, throwing a NullPointerException
 * if the getter returns null.
 */
package com.mirovel.android.bigpara.model.twitter;

import dagger.internal.Preconditions;

public final class TwitterTimelineRequestProvider {

  /** Proxies {@link TwitterNewsParams#getTimelineRequest()}. */
  public static TwitterTimelineRequest proxyGetTimelineRequest(TwitterNewsParams instance) {
    return Preconditions.checkNotNull(
        instance.getTimelineRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
