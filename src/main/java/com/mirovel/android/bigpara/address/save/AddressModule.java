/*
 * Holds the caller's listener and supplies each controller's parts: that listener, a
 * SaveAddressRequest from createDefault, and a FacebookTokenHelper created with null.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.login.FacebookTokenHelper;

public class AddressModule {
    private final AddressEventListener listener;

    public FacebookTokenHelper provideAddressData() {
        return FacebookTokenHelper.create(null);
    }

    public SaveAddressRequest provideRequest() {
        return SaveAddressRequest.createDefault();
    }

    public AddressModule(AddressEventListener listener) {
        this.listener = listener;
    }

    public AddressEventListener provideListener() {
        return listener;
    }
}
