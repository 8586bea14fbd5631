/*
 * Callbacks through which AddressController reports a save-address request to its caller: start, a
 * failure carrying only the response, a server error with its parsed body, and a successful
 * update.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;

public interface AddressEventListener {

    void onRequestStart(RequestStartEvent event);

    void onFailure(RequestResponse response);

    void onErrorResponse(RequestResponse response, AddressResponse addressResponse);

    void onUpdated(RequestResponse response, AddressResponse addressResponse);
}
