/*
 * Supplies an AddressCheckRequest; AddressRequestComponent returns a newly injected one on each
 * call.
 */
package com.mirovel.android.bigpara.checkaddress.request;

public interface AddressRequestFactory {

    AddressCheckRequest get();
}
