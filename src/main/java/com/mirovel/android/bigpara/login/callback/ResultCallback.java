/*
 * Reports the start, connection failure, server error message or successful response of a login
 * attempt to whoever started it.
 */
package com.mirovel.android.bigpara.login.callback;

import com.mirovel.android.bigpara.hurpass.register.data.RegisterResponse;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface ResultCallback {
    void onStart();
    void onFail(RequestResult result);
    void onError(String message);
    void onSuccess(RegisterResponse result);
}
