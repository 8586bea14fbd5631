package com.mirovel.android.bigpara.login.presenter;

import com.mirovel.android.bigpara.login.callback.ResultCallback;
import com.mirovel.android.bigpara.hurpass.register.request.RegisterRequest;

/**
 * Supplies the callback passed to the presenter's static create method
 * and a freshly created request model.
 */
public class LoginPresenterModule {

  private ResultCallback callback;

  public LoginPresenterModule(ResultCallback callback) {
    this.callback = callback;
  }

  public ResultCallback getCallback() {
    return callback;
  }

  /**
   * Returns a new instance on every call, never a shared one.
   */
  public RegisterRequest getLoginModel() {
    return RegisterRequest.create();
  }
}
