/*
 * Returns the AddressModule's callback, throwing NullPointerException with a fixed message when
 * the module holds null.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import dagger.internal.Preconditions;

public final class ProvideCallbackFactory {
    public static AddressRequestCallback provideCallback(AddressModule module) {
        return Preconditions.checkNotNull(module.getCallback(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
