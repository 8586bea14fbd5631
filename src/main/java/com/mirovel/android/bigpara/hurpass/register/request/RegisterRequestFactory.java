/*
 * Makes a bare RegisterRequest; RegisterRequestComponent fills its fields afterward.
 */
package com.mirovel.android.bigpara.hurpass.register.request;

public final class RegisterRequestFactory {

  public static RegisterRequest newInstance() {
    return new RegisterRequest();
  }
}
