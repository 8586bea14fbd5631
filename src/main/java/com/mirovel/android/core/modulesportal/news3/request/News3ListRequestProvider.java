package com.mirovel.android.core.modulesportal.news3.request;

/**
 * Implemented by News3ListComponent, where each call returns a new request.
 */
public interface News3ListRequestProvider {
  News3ListRequest provideRequest();
}
