/*
 * Callbacks that SaveAddressRequest raises during a save. onFailure here also carries the status
 * code and message, which AddressController does not pass on to its caller.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface AddressResultListener {

    void onRequestStart(RequestStartEvent event);

    void onFailure(RequestResponse response, int code, String message);

    void onErrorResponse(RequestResponse response, AddressResponse addressResponse);

    void onUpdated(RequestResponse response, AddressResponse addressResponse);

}
