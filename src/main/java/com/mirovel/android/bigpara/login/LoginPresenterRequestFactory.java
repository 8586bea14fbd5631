/*
 * Obtains the FacebookLoginRequest from LoginPresenterModule and throws NullPointerException if it
 * is null, before DaggerLoginPresenterComponent hands it to LoginPresenter.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.login.request.FacebookLoginRequest;

import dagger.internal.Preconditions;

public final class LoginPresenterRequestFactory {
  public static FacebookLoginRequest provideRequest(LoginPresenterModule instance) {
    FacebookLoginRequest result = instance.provideRequest();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
