/*
 * Receives the outcome of one ConverterRequest: its start, an error with a message, or a parsed
 * rate along with the raw response.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.utilities.request.response.RequestResponse;

public interface ConverterRequestCallback {
    void onStarted();

    void onError(RequestResponse requestResponse, String errorMessage);

    void onRateReceived(RequestResponse requestResponse, ConverterRate rate);
}
