/*
 * Supplies the module's FacebookTokenHelper, and throws NullPointerException with this message if
 * the module's create call returns null.
 */
package com.mirovel.android.bigpara.intro.presenter;

import com.mirovel.android.bigpara.login.FacebookTokenHelper;

import dagger.internal.Preconditions;

public final class PageManagerFactory {

  public static FacebookTokenHelper providePageManager(IntroModule instance) {
    return Preconditions.checkNotNull(instance.createPageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
