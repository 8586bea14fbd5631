/*
 * Provides the listener held by the module; a null listener given to ConverterModule surfaces here
 * as NullPointerException.
 */
package com.mirovel.android.core.modulesportal.converter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProvideListenerFactory {
    public static ConverterListener provideListener(ConverterModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
