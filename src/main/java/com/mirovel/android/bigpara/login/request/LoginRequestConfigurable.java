/*
 * Lets callers set the listener and credentials on a request task before it is executed, and
 * LoginRequest implements it.
 */
package com.mirovel.android.bigpara.login.request;

import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.core.utilities.request.RequestTask;

public interface LoginRequestConfigurable extends RequestTask {
    void setListener(LoginRequestCallback listener);

    void setCredentials(LoginCredentials credentials);
}
