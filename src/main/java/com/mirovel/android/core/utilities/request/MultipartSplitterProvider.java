/*
 * Hands out the module's BodyParser from createMultipartSplitter. If the module returns null,
 * Dagger's checkNotNull fails with a NullPointerException.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.utilities.request.response.BodyParser;

public final class MultipartSplitterProvider {

  public static BodyParser provideMultipartSplitter(RequestModule instance) {
    BodyParser parser = instance.createMultipartSplitter();
    dagger.internal.Preconditions.checkNotNull(parser, "Cannot return null from a non-@Nullable @Provides method");
    return parser;
  }
}
