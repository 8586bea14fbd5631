package com.mirovel.android.bigpara.hurpass.register.request;

public final class RegisterRequestFactory implements f.a.a {

  public static RegisterRequest newInstance() {
    return new RegisterRequest();
  }
}
