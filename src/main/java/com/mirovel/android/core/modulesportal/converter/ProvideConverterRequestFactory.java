/*
 * Provides the module's ConverterRequest and throws NullPointerException with a fixed message if
 * createRequest returns null.
 */
package com.mirovel.android.core.modulesportal.converter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProvideConverterRequestFactory {
    public static ConverterRequest provideRequest(ConverterModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
