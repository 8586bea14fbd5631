package com.mirovel.android.bigpara.address.save;

import f.a.a;

public final class ProvideListenerFactory implements a {
  public static AddressEventListener provideListener(AddressModule module) {
    AddressEventListener reference = module.provideListener();
    e.a.a.c(reference, "Cannot return null from a non-@Nullable @Provides method");
    return reference;
  }
}
