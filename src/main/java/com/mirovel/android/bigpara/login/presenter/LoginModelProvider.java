/*
 * Gets a request model from the presenter module, which creates a new one on each call, and throws
 * NullPointerException if it yields null.
 */
package com.mirovel.android.bigpara.login.presenter;

import com.mirovel.android.bigpara.hurpass.register.request.RegisterRequest;

import dagger.internal.Preconditions;

public final class LoginModelProvider {
  public static RegisterRequest provideLoginModel(LoginPresenterModule module) {
    return Preconditions.checkNotNull(module.getLoginModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
