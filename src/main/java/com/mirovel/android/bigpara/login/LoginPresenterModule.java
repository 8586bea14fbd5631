/*
 * Carries the callback for DaggerLoginPresenterComponent and creates the FacebookLoginRequest that
 * LoginPresenter sends. The callback may be null, because LoginModule passes null.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.login.request.FacebookLoginRequest;

public class LoginPresenterModule {

  private LoginCallback callback;

  private LoginPresenterModule(LoginCallback callback) {
    this.callback = callback;
  }

  public static LoginPresenterModule create(LoginCallback callback) {
    return new LoginPresenterModule(callback);
  }

  public FacebookLoginRequest provideRequest() {
    return FacebookLoginRequest.create();
  }

  public LoginCallback getCallback() {
    return callback;
  }
}
