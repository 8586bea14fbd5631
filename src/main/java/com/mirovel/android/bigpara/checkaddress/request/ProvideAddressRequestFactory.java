package com.mirovel.android.bigpara.checkaddress.request;

import com.mirovel.android.bigpara.core.PreferencesStore;

import f.a.a;

public final class ProvideAddressRequestFactory implements a {
  public static AddressCheckRequest provideAddressRequest(PreferencesStore component) {
    return new AddressCheckRequest(component);
  }
}
