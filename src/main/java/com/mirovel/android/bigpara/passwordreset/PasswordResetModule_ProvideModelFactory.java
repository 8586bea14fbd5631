/*
 * Gives the module's request object to the presenter factory, failing fast with a
 * NullPointerException if the module returns null.
 */
package com.mirovel.android.bigpara.passwordreset;

import com.mirovel.android.bigpara.passwordreset.request.PasswordResetRequestable;

import dagger.internal.Preconditions;

public final class PasswordResetModule_ProvideModelFactory {
    public static PasswordResetRequestable provideModel(PasswordResetModule instance) {
        return Preconditions.checkNotNull(instance.provideRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
