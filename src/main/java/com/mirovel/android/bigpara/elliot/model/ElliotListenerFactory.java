/*
 * Hands out the caller's listener held by the presenter module, and throws a NullPointerException
 * when the module was built with a null listener.
 */
package com.mirovel.android.bigpara.elliot.model;

import dagger.internal.Preconditions;

public final class ElliotListenerFactory {
  public static ElliotListener provideListener(ElliotPresenterModule module) {
    ElliotListener listener = module.getListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }

}
