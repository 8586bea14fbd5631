package com.mirovel.android.bigpara.contactus;

import dagger.internal.Preconditions;

import f.a.a;

public final class ContactUsViewFactory implements a {

  public static ContactUsView proxyProvideView(ContactUsModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
