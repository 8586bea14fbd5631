package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.bigpara.core.ConfigCache;

import f.a.a;

public final class TwitterTimelineRequestFactoryProvider implements a {

  public static TwitterTimelineRequest newInstance(ConfigCache userSession) {
    return new TwitterTimelineRequest(userSession);
  }
}
