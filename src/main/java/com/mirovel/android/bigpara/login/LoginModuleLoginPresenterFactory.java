/*
 * Obtains the LoginPresenter from LoginModule and rejects a null result with NullPointerException
 * before the component uses it.
 */
package com.mirovel.android.bigpara.login;

import dagger.internal.Preconditions;

public final class LoginModuleLoginPresenterFactory {
  public static LoginPresenter provideLoginPresenter(LoginModule instance) {
    LoginPresenter result = instance.provideLoginPresenter();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
