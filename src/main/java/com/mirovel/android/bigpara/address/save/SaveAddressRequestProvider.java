/*
 * Supplies a SaveAddressRequest. SaveAddressRequestFactory builds and configures a new one per
 * call.
 */
package com.mirovel.android.bigpara.address.save;

public interface SaveAddressRequestProvider {

    SaveAddressRequest get();
}
