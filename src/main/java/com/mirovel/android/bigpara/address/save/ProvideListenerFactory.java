/*
 * Gets the caller's listener from AddressModule and rejects null.
 */
package com.mirovel.android.bigpara.address.save;

public final class ProvideListenerFactory {
  public static AddressEventListener provideListener(AddressModule module) {
    AddressEventListener reference = module.provideListener();
    dagger.internal.Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    return reference;
  }
}
