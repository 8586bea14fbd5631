/*
 * Holds the view that a password-reset screen supplies, and hands out that view and a request
 * object so the presenter can be wired.
 */
package com.mirovel.android.bigpara.passwordreset;

import com.mirovel.android.bigpara.passwordreset.request.PasswordResetRequest;
import com.mirovel.android.bigpara.passwordreset.request.PasswordResetRequestable;

public class PasswordResetModule {
    private PasswordResetView view;

    public PasswordResetModule(PasswordResetView view) {
        this.view = view;
    }

    public PasswordResetView getView() {
        return view;
    }

    /**
     * Each call builds a new request through PasswordResetRequest.create rather than reusing an
     * earlier one.
     */
    public PasswordResetRequestable provideRequest() {
        return PasswordResetRequest.create();
    }
}
