/*
 * Carries the callback for a new address manager and creates its check request; each createRequest
 * call builds a fresh AddressCheckRequest.
 */
package com.mirovel.android.bigpara.checkaddress.request;

public class AddressModule {

    private final AddressRequestCallback callback;

    public AddressModule(AddressRequestCallback callback) {
        this.callback = callback;
    }

    public AddressRequestCallback getCallback() {
        return callback;
    }

    public AddressCheckRequest createRequest() {
        return AddressCheckRequest.create();
    }
}
