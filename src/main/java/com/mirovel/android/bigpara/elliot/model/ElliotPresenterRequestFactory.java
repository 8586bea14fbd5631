/*
 * Asks the presenter module for a new request bound to its symbol, and throws a
 * NullPointerException instead of returning null, so the presenter always gets a request to
 * register its listener on.
 */
package com.mirovel.android.bigpara.elliot.model;

import com.mirovel.android.bigpara.elliot.request.ElliotPresenterRequest;

import dagger.internal.Preconditions;

public final class ElliotPresenterRequestFactory {
  public static ElliotPresenterRequest provideRequest(ElliotPresenterModule module) {
    ElliotPresenterRequest request = module.createRequest();
    Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }

}
