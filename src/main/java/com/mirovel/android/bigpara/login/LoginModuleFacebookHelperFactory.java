/*
 * Obtains the FacebookTokenHelper from LoginModule, throwing NullPointerException with the given
 * message if the module returns null.
 */
package com.mirovel.android.bigpara.login;

import dagger.internal.Preconditions;

public final class LoginModuleFacebookHelperFactory {
  public static FacebookTokenHelper provideFacebookHelper(LoginModule instance) {
    FacebookTokenHelper result = instance.provideFacebookHelper();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
