/*
 * Takes the caller's result callback out of the presenter module and throws NullPointerException
 * with a message if the module holds null.
 */
package com.mirovel.android.bigpara.login.presenter;

import com.mirovel.android.bigpara.login.callback.ResultCallback;

import dagger.internal.Preconditions;

public final class LoginCallbackProvider {
  public static ResultCallback provideCallback(LoginPresenterModule module) {
    return Preconditions.checkNotNull(module.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
