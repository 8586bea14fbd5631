/*
 * Constructs a SaveAddressRequest around the given preferences store. Field setup is left to
 * SaveAddressRequestFactory.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.core.PreferencesStore;

public final class SaveAddressRequestCreator {
  public static SaveAddressRequest create(PreferencesStore session) {
    SaveAddressRequest instance = new SaveAddressRequest(session);
    return instance;
  }
}
