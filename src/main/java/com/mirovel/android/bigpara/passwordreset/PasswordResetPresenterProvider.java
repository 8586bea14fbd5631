/*
 * Supplies a ready presenter; the factory implementation returns a new one on each call.
 */
package com.mirovel.android.bigpara.passwordreset;

public interface PasswordResetPresenterProvider {
    PasswordResetPresenter get();
}
