/*
 * Static hook that constructs a TwitterAuthRequest around the given ConfigCache; no dependencies
 * are injected here.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.bigpara.core.ConfigCache;

public final class TwitterAuthRequestCreator {
  public static TwitterAuthRequest create(ConfigCache configCache) {
    return new TwitterAuthRequest(configCache);
  }
}
