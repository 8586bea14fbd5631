/*
 * Returns a new request from AddressModule.createRequest, throwing NullPointerException if that
 * yields null.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import dagger.internal.Preconditions;

public final class ProvideCheckRequestFactory {
    public static AddressCheckRequest provideRequest(AddressModule module) {
        return Preconditions.checkNotNull(module.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
