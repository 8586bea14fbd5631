package com.mirovel.android.bigpara.contactus;

import dagger.internal.Preconditions;

import f.a.a;

public final class ContactUsRequestFactory implements a {

  public static ContactUsRequest proxyProvideRequest(ContactUsModule instance) {
    return Preconditions.checkNotNull(instance.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
