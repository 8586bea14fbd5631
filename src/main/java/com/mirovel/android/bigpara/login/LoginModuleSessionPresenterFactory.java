/*
 * Obtains the SessionPresenter from LoginModule, rejecting a null result with NullPointerException
 * so that LoginHelper is never built with a null session presenter.
 */
package com.mirovel.android.bigpara.login;

import dagger.internal.Preconditions;

public final class LoginModuleSessionPresenterFactory {
  public static SessionPresenter provideSessionPresenter(LoginModule instance) {
    SessionPresenter result = instance.provideSessionPresenter();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
