/*
 * Hands ContactUsComponent the module's view, and fails with an exception if the module was built
 * with a null view.
 */
package com.mirovel.android.bigpara.contactus;

import dagger.internal.Preconditions;

public final class ContactUsViewFactory {

  public static ContactUsView proxyProvideView(ContactUsModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
