/*
 * Wires an ElliotPresenter from two modules using Dagger's Preconditions helpers. The builder must
 * receive both the presenter module and the core SDK module, or build throws. get then takes the
 * symbol, a new request, the listener, the executor from the logger provider and the server JSON
 * out of those modules, and constructs a new presenter on each call.
 */
package com.mirovel.android.bigpara.elliot.model;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideQuoteService;
import dagger.internal.Preconditions;

import org.json.JSONObject;

public final class ElliotPresenterComponent implements ElliotPresenterProvider {
  private final ElliotPresenterModule presenterModule;
  private final CoreSdkModule appComponent;
  private JSONObject buildJson() {
    // The JSON comes from the property store that ProvideQuoteService returns for the core module,
    // read through the presenter module's extractJson.
    return ElliotJsonFactory.provideJson(presenterModule, ProvideQuoteService.provideQuoteService(appComponent));
  }
  @Override
  public ElliotPresenter get() {
    return new ElliotPresenter(ElliotModelFactory.provideModel(presenterModule), ElliotPresenterRequestFactory.provideRequest(presenterModule), ElliotListenerFactory.provideListener(presenterModule), ProvideLogger.provideLogger(appComponent), buildJson());
  }
  public static ElliotPresenterComponentBuilder newBuilder() {
    return new ElliotPresenterComponentBuilder();
  }

  public static final class ElliotPresenterComponentBuilder {
    private ElliotPresenterModule presenterModule;
    private CoreSdkModule appComponent;
    private ElliotPresenterComponentBuilder() {
    }

    public ElliotPresenterProvider build() {
      Preconditions.checkBuilderRequirement(presenterModule, ElliotPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new ElliotPresenterComponent(presenterModule, appComponent);
    }
    public ElliotPresenterComponentBuilder setPresenterModule(ElliotPresenterModule presenterModule) {
      // Null is rejected here at once, so build only has to catch a setter that was never called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public ElliotPresenterComponentBuilder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private ElliotPresenterComponent(ElliotPresenterModule presenterModule, CoreSdkModule appComponent) {
    this.presenterModule = presenterModule;
    this.appComponent = appComponent;
  }

}
