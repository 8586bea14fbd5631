/*
 * Gets a request from the module for ContactUsComponent, and fails with an exception if
 * createRequest returns null.
 */
package com.mirovel.android.bigpara.contactus;

import dagger.internal.Preconditions;

public final class ContactUsRequestFactory {

  public static ContactUsRequest proxyProvideRequest(ContactUsModule instance) {
    return Preconditions.checkNotNull(instance.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
