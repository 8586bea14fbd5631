/*
 * Supplies a new UpdateUserRequest from the module, and throws NullPointerException with this
 * message if the module returns null.
 */
package com.mirovel.android.bigpara.intro.presenter;

import com.mirovel.android.bigpara.hurpass.update.UpdateUserRequest;

import dagger.internal.Preconditions;

public final class IntroRequestFactory {

  public static UpdateUserRequest provideIntroRequest(IntroModule instance) {
    return Preconditions.checkNotNull(instance.createIntroRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
