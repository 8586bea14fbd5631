package com.mirovel.android.core.modulesportal.news3.request;

/**
 * Plain constructor; injection happens in News3ListComponent.
 */
public final class News3ListRequestFactory {
  public static News3ListRequest create() {
    return new News3ListRequest();
  }
}
