/*
 * Receives the lifecycle of an event request from AdjustEventRequest: start, success with the
 * RequestResult, failure with a code and message, and plain messages.
 */
package com.mirovel.android.bigpara.adjust;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface AdjustRequestCallback {
    void onStart();

    void onSuccess(RequestResult requestResult);

    void onFailure(String errorCode, String errorMessage);

    void onMessage(String message);


}
