/*
 * Creates a bare LoginRequest, and LoginRequestFactory fills in its dependencies afterwards.
 */
package com.mirovel.android.bigpara.login.request;

public final class LoginRequestCreator {
  public static LoginRequest create() {
    return new LoginRequest();
  }
}
