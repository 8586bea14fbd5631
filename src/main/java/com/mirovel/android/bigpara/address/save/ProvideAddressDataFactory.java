/*
 * Gets the FacebookTokenHelper from AddressModule and throws if the module returned null.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.login.FacebookTokenHelper;

public final class ProvideAddressDataFactory {
  public static FacebookTokenHelper provideAddressData(AddressModule module) {
    FacebookTokenHelper reference = module.provideAddressData();
    dagger.internal.Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    return reference;
  }
}
