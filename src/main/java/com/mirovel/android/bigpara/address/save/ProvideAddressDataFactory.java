package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.login.FacebookTokenHelper;

import f.a.a;

public final class ProvideAddressDataFactory implements a {
  public static FacebookTokenHelper provideAddressData(AddressModule module) {
    FacebookTokenHelper reference = module.provideAddressData();
    e.a.a.c(reference, "Cannot return null from a non-@Nullable @Provides method");
    return reference;
  }
}
