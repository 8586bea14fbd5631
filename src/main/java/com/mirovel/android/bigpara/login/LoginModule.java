/*
 * Holds the caller's LoginCallback for LoginHelper and creates its collaborators. The presenters
 * and the Facebook helper start with null callbacks, which LoginHelper's constructor then replaces
 * with its own.
 */
package com.mirovel.android.bigpara.login;

public class LoginModule {

  private LoginCallback callback;

  public LoginModule(LoginCallback callback) {
    this.callback = callback;
  }

  public LoginPresenter provideLoginPresenter() {
    return LoginPresenter.create(null);
  }

  public FacebookTokenHelper provideFacebookHelper() {
    return FacebookTokenHelper.create(null);
  }

  public LoginCallback getCallback() {
    return callback;
  }

  public SessionPresenter provideSessionPresenter() {
    return SessionPresenter.create(null);
  }
}
