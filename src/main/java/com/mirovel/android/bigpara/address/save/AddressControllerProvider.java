/*
 * Supplies an AddressController. AddressControllerFactory builds a new one per call.
 */
package com.mirovel.android.bigpara.address.save;

public interface AddressControllerProvider {

    AddressController get();
}
