/*
 * Takes a fresh empty ElliotResponse from the request module, and throws a NullPointerException
 * rather than pass null on to the ElliotRequest constructor.
 */
package com.mirovel.android.bigpara.elliot.request;

import com.mirovel.android.bigpara.elliot.model.ElliotResponse;

import dagger.internal.Preconditions;

public final class ElliotResponseFactory {
  public static ElliotResponse provideResponse(ElliotRequestModule module) {
    ElliotResponse response = module.createResponse();
    Preconditions.checkNotNull(response, "Cannot return null from a non-@Nullable @Provides method");
    return response;
  }

}
