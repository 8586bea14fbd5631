package com.mirovel.android.core.modulesportal.news3.request;

/**
 * Makes a bare request; News3DetailComponent.provideRequest injects its dependencies afterwards.
 */
public final class News3DetailRequestFactory {
  public static News3DetailRequest create() {
    return new News3DetailRequest();
  }
}
