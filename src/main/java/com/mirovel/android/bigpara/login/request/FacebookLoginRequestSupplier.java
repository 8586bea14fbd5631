/*
 * Hands out FacebookLoginRequest instances, and the factory injects a new one on every get.
 */
package com.mirovel.android.bigpara.login.request;

public interface FacebookLoginRequestSupplier {
  FacebookLoginRequest get();
}
