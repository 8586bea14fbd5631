package com.mirovel.android.bigpara.login.request;

public final class FacebookLoginRequestCreator implements f.a.a {
  public static FacebookLoginRequest create() {
    return new FacebookLoginRequest();
  }
}
