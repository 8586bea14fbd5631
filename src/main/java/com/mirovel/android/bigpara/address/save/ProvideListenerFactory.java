package com.mirovel.android.bigpara.address.save;

import f.a.a;

public final class ProvideListenerFactory implements a {
  public static AddressEventListener provideListener(AddressModule module) {
    AddressEventListener reference = module.provideListener();
    dagger.internal.Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    return reference;
  }
}
