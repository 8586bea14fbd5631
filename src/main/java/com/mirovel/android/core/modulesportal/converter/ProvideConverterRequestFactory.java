package com.mirovel.android.core.modulesportal.converter;

import f.a.a;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProvideConverterRequestFactory implements a {
    public static ConverterRequest provideRequest(ConverterModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
