package com.mirovel.android.core.urlmodeselection;

import f.a.a;

public final class SimpleUrlModeSettingsRequestFactory implements a {
  public static SimpleUrlModeSettingsRequest create() {
    return new SimpleUrlModeSettingsRequest();
  }
}
