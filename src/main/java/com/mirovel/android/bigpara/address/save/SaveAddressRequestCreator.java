package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.core.PreferencesStore;

import f.a.a;

public final class SaveAddressRequestCreator implements a {
  public static SaveAddressRequest create(PreferencesStore session) {
    SaveAddressRequest instance = new SaveAddressRequest(session);
    return instance;
  }
}
