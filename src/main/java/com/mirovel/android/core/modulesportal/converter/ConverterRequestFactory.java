/*
 * Creates bare ConverterRequest instances; the Dagger component injects their collaborators
 * afterwards.
 */
package com.mirovel.android.core.modulesportal.converter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ConverterRequestFactory {
    public static ConverterRequest create() {
        return new ConverterRequest();
    }
}
