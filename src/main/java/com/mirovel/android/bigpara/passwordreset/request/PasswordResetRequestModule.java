/*
 * Makes a bare request with no fields set; the factory injects them afterwards.
 */
package com.mirovel.android.bigpara.passwordreset.request;

public final class PasswordResetRequestModule {

  public static PasswordResetRequest provideRequest() {
    return new PasswordResetRequest();
  }
}
