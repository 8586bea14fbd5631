/*
 * Exposes one accessor that yields a fully wired DefaultConverter.
 */
package com.mirovel.android.core.modulesportal.converter;

public interface ConverterComponent {
    DefaultConverter getConverter();
}
