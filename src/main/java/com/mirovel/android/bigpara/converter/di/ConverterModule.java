/*
 * Supplies three things for ConverterComponent's provider helpers: the converter's listener, a
 * ConverterRequest, and the two gold converter definition lists read from a ConfigCache.
 */
package com.mirovel.android.bigpara.converter.di;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.core.configuration.model.CodeLabelList;
import com.mirovel.android.core.modulesportal.converter.ConverterListener;
import com.mirovel.android.core.modulesportal.converter.ConverterRequest;

public class ConverterModule {

  private ConverterListener converter;

  public ConverterModule(ConverterListener converter) {
    this.converter = converter;
  }

  public ConverterListener getConverter() {
    return converter;
  }

  /**
   * The cache passed in is the one built by ConverterComponent.buildServiceConfig.
   */
  public CodeLabelList getFirstConfig(ConfigCache configCache) {
    return configCache.getGoldConverterDefinition1();
  }

  public CodeLabelList getSecondConfig(ConfigCache configCache) {
    return configCache.getGoldConverterDefinition2();
  }

  /**
   * Calls ConverterRequest.create() on every call rather than holding one request.
   */
  public ConverterRequest getSettings() {
    return ConverterRequest.create();
  }
}
