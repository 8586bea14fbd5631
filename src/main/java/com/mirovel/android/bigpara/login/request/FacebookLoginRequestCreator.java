/*
 * Makes a bare FacebookLoginRequest, and its factory fills in the dependencies afterwards.
 */
package com.mirovel.android.bigpara.login.request;

public final class FacebookLoginRequestCreator {
  public static FacebookLoginRequest create() {
    return new FacebookLoginRequest();
  }
}
