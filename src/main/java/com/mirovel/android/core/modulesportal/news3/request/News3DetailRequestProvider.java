package com.mirovel.android.core.modulesportal.news3.request;

/**
 * Implemented by News3DetailComponent, whose provideRequest returns a newly injected request per
 * call.
 */
public interface News3DetailRequestProvider {
  News3DetailRequest provideRequest();
}
