package com.mirovel.android.bigpara.checkaddress.request;

import dagger.internal.Preconditions;

import f.a.a;

public final class ProvideCheckRequestFactory implements a {
    public static AddressCheckRequest provideRequest(AddressModule module) {
        return Preconditions.checkNotNull(module.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
