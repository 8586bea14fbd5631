/*
 * Fetches the module's view for the presenter factory, throwing a NullPointerException when the
 * module was built with a null view.
 */
package com.mirovel.android.bigpara.passwordreset;

import dagger.internal.Preconditions;

public final class PasswordResetModule_ProvideViewFactory {

    public static PasswordResetView provideView(PasswordResetModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
