package com.mirovel.android.bigpara.login.request;

public final class LoginRequestCreator implements f.a.a {
  public static LoginRequest create() {
    return new LoginRequest();
  }
}
