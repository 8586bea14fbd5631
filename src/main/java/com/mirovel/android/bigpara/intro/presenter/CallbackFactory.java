/*
 * Supplies the module's callback, and throws NullPointerException with this message if the module
 * was given a null callback.
 */
package com.mirovel.android.bigpara.intro.presenter;

import com.mirovel.android.bigpara.intro.callback.IntroCallback;

import dagger.internal.Preconditions;

public final class CallbackFactory {

  public static IntroCallback provideCallback(IntroModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
