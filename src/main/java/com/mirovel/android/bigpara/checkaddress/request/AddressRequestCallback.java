/*
 * Callback through which AddressRequestManager reports request start, transport errors, failed
 * responses and successful checks. The manager invokes each method through runOnExecutor.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface AddressRequestCallback {
    void onRequestStart(RequestStartEvent event);

    void onRequestError(RequestResponse response);

    void onErrorResponse(RequestResponse response, AddressResponse listResponse);

    void onCheckSuccess(RequestResponse response, AddressResponse addressResponse);
}
