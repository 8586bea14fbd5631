/*
 * Gets a SaveAddressRequest from AddressModule and rejects null.
 */
package com.mirovel.android.bigpara.address.save;

public final class ProvideRequestFactory {
  public static SaveAddressRequest provideRequest(AddressModule module) {
    SaveAddressRequest reference = module.provideRequest();
    dagger.internal.Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    return reference;
  }
}
