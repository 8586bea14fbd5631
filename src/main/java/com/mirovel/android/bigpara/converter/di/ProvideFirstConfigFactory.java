/*
 * Reads the first gold converter definition list from the given ConfigCache via the module, and
 * throws NullPointerException if that list is null.
 */
package com.mirovel.android.bigpara.converter.di;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.core.configuration.model.CodeLabelList;

public final class ProvideFirstConfigFactory {
  
  public static CodeLabelList provideFirstConfig(ConverterModule module,
      ConfigCache configCache) {
    return dagger.internal.Preconditions.checkNotNull(module.getFirstConfig(configCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
