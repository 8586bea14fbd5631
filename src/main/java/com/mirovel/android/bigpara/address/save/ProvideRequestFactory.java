package com.mirovel.android.bigpara.address.save;

import f.a.a;

public final class ProvideRequestFactory implements a {
  public static SaveAddressRequest provideRequest(AddressModule module) {
    SaveAddressRequest reference = module.provideRequest();
    dagger.internal.Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    return reference;
  }
}
