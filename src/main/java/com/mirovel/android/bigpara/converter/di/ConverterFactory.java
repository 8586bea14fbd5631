/*
 * Creates a rate converter, a RateConverterBase subclass, with its dependencies wired in. create()
 * fills a ConverterComponent builder with the SDK module, the core module from CoreHolder and a
 * ConverterModule wrapping the caller's listener, then builds the component and asks it for the
 * instance.
 */
package com.mirovel.android.bigpara.converter.di;

import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.core.configuration.model.CodeLabelList;
import com.mirovel.android.core.modulesportal.converter.ConverterListener;
import com.mirovel.android.core.modulesportal.converter.ConverterRequest;
import com.mirovel.android.core.modulesportal.converter.RateConverterBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;

import core.CoreSdk;
import app.settings.PortalPropertyStore;

public class ConverterFactory extends RateConverterBase {

  /**
   * Implemented by ConverterComponent, whose get() assembles a new converter on each call.
   */
  protected interface Component {
    ConverterFactory get();
  }

  protected ConverterFactory(RequestExecutor requestService, ConverterRequest parameters,
      PortalPropertyStore settings, CodeLabelList firstConfig, CodeLabelList secondConfig,
      ConverterListener listener) {
    super(requestService, parameters, settings, firstConfig, secondConfig, listener);
  }

  public static ConverterFactory create(ConverterListener converter) {
    ConverterComponent.Builder builder = ConverterComponent.builder();
    builder.setAppComponent(CoreSdk.getModule());
    builder.setNetworkModule(CoreHolder.get());
    builder.setConverterModule(new ConverterModule(converter));
    // A new component and a new converter are made on every call to create(); nothing is cached
    // between calls.
    return builder.build().get();
  }
}
