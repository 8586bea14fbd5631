/*
 * Passes LoginModule's stored callback through, throwing NullPointerException when the caller
 * supplied a null callback.
 */
package com.mirovel.android.bigpara.login;

import dagger.internal.Preconditions;

public final class LoginModuleCallbackFactory {
  public static LoginCallback provideCallback(LoginModule instance) {
    LoginCallback result = instance.getCallback();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
