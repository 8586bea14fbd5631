/*
 * Supplies an AddressRequestManager; AddressManagerComponent builds a new one on each call.
 */
package com.mirovel.android.bigpara.checkaddress.request;

public interface AddressManagerFactory {

    AddressRequestManager get();
}
