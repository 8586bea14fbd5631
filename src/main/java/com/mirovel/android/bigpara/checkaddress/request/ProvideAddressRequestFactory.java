/*
 * Creates an AddressCheckRequest around the given preferences store; AddressRequestComponent then
 * injects its remaining fields.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import com.mirovel.android.bigpara.core.PreferencesStore;

public final class ProvideAddressRequestFactory {
  public static AddressCheckRequest provideAddressRequest(PreferencesStore component) {
    return new AddressCheckRequest(component);
  }
}
