/*
 * Carries an optional callback for DaggerSessionPresenterComponent and creates the LoginRequest
 * that SessionPresenter sends; the no-argument constructor leaves the callback null.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.login.request.LoginRequest;
import com.mirovel.android.bigpara.login.request.LoginRequestConfigurable;

public class SessionPresenterModule {

  private LoginCallback callback;

  public SessionPresenterModule(LoginCallback callback) {
    this.callback = callback;
  }

  public LoginCallback getCallback() {
    return callback;
  }

  public LoginRequestConfigurable provideRequest() {
    return LoginRequest.create();
  }

  public SessionPresenterModule() {
  }
}
