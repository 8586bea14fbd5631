/*
 * Gets the request from the module's createRequest and throws a NullPointerException with the
 * given message if it returned null.
 */
package com.mirovel.android.bigpara.expertcomment;

import com.mirovel.android.bigpara.expertcomment.request.ExpertCommentRequestContract;

import dagger.internal.Preconditions;

public final class ProvideRequestFactory {

  public static ExpertCommentRequestContract provideRequest(ExpertCommentModule module) {
    return Preconditions.checkNotNull(
        module.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
