/*
 * Reads the second gold converter definition list from the given ConfigCache via the module, and
 * throws NullPointerException if that list is null.
 */
package com.mirovel.android.bigpara.converter.di;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.core.configuration.model.CodeLabelList;

public final class ProvideSecondConfigFactory {
  
  public static CodeLabelList provideSecondConfig(ConverterModule module,
      ConfigCache configCache) {
    return dagger.internal.Preconditions.checkNotNull(module.getSecondConfig(configCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
