/*
 * Listener set on the request model for its start, failure and response events.
 */
package com.mirovel.android.bigpara.login.callback;

import com.mirovel.android.bigpara.hurpass.register.data.RegisterResponse;

public interface ViewCallback {
    void onStart();
    void onFail();
    void onResult(RegisterResponse data);
}
