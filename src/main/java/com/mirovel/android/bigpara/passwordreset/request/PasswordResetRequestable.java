/*
 * A request task that the presenter can send once it has set the callback and the email to reset.
 */
package com.mirovel.android.bigpara.passwordreset.request;

import com.mirovel.android.core.utilities.request.RequestTask;

public interface PasswordResetRequestable extends RequestTask {

    void setCallback(PasswordResetRequestCallback callback);

    void setEmail(String email);
}
