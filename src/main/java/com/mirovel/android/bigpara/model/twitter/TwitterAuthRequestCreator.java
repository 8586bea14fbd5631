package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.bigpara.core.ConfigCache;

import f.a.a;

public final class TwitterAuthRequestCreator implements a {
  public static TwitterAuthRequest create(ConfigCache configCache) {
    return new TwitterAuthRequest(configCache);
  }
}
