/*
 * Yields a ConverterRequest whose request collaborators are already injected.
 */
package com.mirovel.android.core.modulesportal.converter;

public interface ConverterRequestComponent {
    ConverterRequest get();
}
