/*
 * Obtains the LoginRequestConfigurable from SessionPresenterModule and throws NullPointerException
 * on a null result, so SessionPresenter's constructor can set its listener without a check.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.login.request.LoginRequestConfigurable;

import dagger.internal.Preconditions;

public final class SessionPresenterModuleFactory {
  public static LoginRequestConfigurable provideRequest(SessionPresenterModule instance) {
    LoginRequestConfigurable result = instance.provideRequest();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
