package com.mirovel.android.bigpara.passwordreset.request;

public final class PasswordResetRequestModule implements f.a.a {

  public static PasswordResetRequest provideRequest() {
    return new PasswordResetRequest();
  }
}
