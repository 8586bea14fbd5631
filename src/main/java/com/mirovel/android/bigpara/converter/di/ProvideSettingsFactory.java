/*
 * Returns the module's ConverterRequest, throwing NullPointerException with a fixed message if
 * ConverterRequest.create() yields null.
 */
package com.mirovel.android.bigpara.converter.di;

import com.mirovel.android.core.modulesportal.converter.ConverterRequest;

public final class ProvideSettingsFactory {
  
  public static ConverterRequest provideSettings(ConverterModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
