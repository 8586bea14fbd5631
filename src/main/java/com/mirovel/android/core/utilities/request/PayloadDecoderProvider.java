/*
 * Gets a ResponseDecoder from RequestModule.createPayloadDecoder and returns it. If the module
 * returned null, Dagger's Preconditions throws NullPointerException instead.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.utilities.request.response.ResponseDecoder;

public final class PayloadDecoderProvider {

  public static ResponseDecoder providePayloadDecoder(RequestModule instance) {
    ResponseDecoder decoder = instance.createPayloadDecoder();
    dagger.internal.Preconditions.checkNotNull(decoder, "Cannot return null from a non-@Nullable @Provides method");
    return decoder;
  }
}
