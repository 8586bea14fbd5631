/*
 * Callbacks the presenter invokes through runOnExecutor: onSuccess and onFailure for a parsed
 * reply, onError for a failed request, and onComplete.
 */
package com.mirovel.android.bigpara.passwordreset;

import com.mirovel.android.bigpara.passwordreset.response.PasswordResetResponse;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface PasswordResetView {
    void onSuccess(PasswordResetResponse passwordResetResponse);

    void onFailure(String message);

    void onError(RequestResult requestResult);

    void onComplete();
}
