/*
 * Returns a request ready for use; the factory builds and injects a new one on each call.
 */
package com.mirovel.android.bigpara.passwordreset.request;

public interface PasswordResetRequestProvider {
  PasswordResetRequest get();
}
