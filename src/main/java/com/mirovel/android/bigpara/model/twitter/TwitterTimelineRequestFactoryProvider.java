/*
 * Creates a timeline request around the given config cache, which later supplies the bearer token.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.bigpara.core.ConfigCache;

public final class TwitterTimelineRequestFactoryProvider {

  public static TwitterTimelineRequest newInstance(ConfigCache userSession) {
    return new TwitterTimelineRequest(userSession);
  }
}
