package com.mirovel.android.bigpara.passwordreset.request;

import com.mirovel.android.bigpara.passwordreset.response.PasswordResetResponse;
import com.mirovel.android.core.utilities.request.RequestResult;

/**
 * Implemented by the presenter. onSuccess fires for any parsed reply, including one whose error
 * code is nonzero.
 */
public interface PasswordResetRequestCallback {
    /**
     * called when the response is parsed
     */
    void onSuccess(PasswordResetResponse registerResponse);

    /**
     * called when request is completed
     */
    void onComplete();

    /**
     * called when error is occurred while requesting
     *
     * @param payload       payload of the response when it's available
     */
    void onError(RequestResult requestResult, int errorCode, String errorMessage, String payload);
}
