/*
 * Listener through which AddressCheckRequest reports to its owner. onError is for error bodies
 * that are not JSON, onErrorResponse for parsed error bodies, and onCheckSuccess for parsed
 * success bodies.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface AddressRequestListener {
    void onRequestStart(RequestStartEvent event);
    void onError(RequestResponse response, int errorCode, String errorDescription);
    void onErrorResponse(RequestResponse response, AddressResponse addressResponse);
    void onCheckSuccess(RequestResponse response, AddressResponse addressResponse);
}
