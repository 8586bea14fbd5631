/*
 * Returns the module's listener, throwing NullPointerException with a fixed message if the module
 * was built with a null listener.
 */
package com.mirovel.android.bigpara.converter.di;

import com.mirovel.android.core.modulesportal.converter.ConverterListener;

public final class ProvideConverterFactory {
  
  public static ConverterListener provideConverter(ConverterModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.getConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
