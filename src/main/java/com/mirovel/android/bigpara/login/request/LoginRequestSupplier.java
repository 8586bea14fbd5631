/*
 * Hands out LoginRequest instances, and the factory injects a new one on every get.
 */
package com.mirovel.android.bigpara.login.request;

public interface LoginRequestSupplier {
  LoginRequest get();
}
