/*
 * Receives the stages of one request: its start, then either a failure with the response or
 * success with the response and a result of type T.
 */
package com.mirovel.android.core.base;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface RequestCallback<T> {

    void onRequestStart(RequestStartEvent startEvent);
    void onRequestFail(RequestResponse response);
    void onSuccess(RequestResponse response, T t);
}
