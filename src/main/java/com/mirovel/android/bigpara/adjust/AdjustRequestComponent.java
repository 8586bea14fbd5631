/*
 * Assembles an AdjustEventRequest from two inputs. An AdjustRequestModule carries the event and
 * callback, and a CoreSdkModule supplies the RequestExecutor through ProvideLogger. The builder
 * requires both to be set before build, and get creates a new request on each call.
 */
package com.mirovel.android.bigpara.adjust;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class AdjustRequestComponent implements AdjustRequestProvider {
  private final AdjustRequestModule requestModule;

  private final CoreSdkModule appComponent;

  private AdjustRequestComponent(AdjustRequestModule requestModule, CoreSdkModule appComponent) {

    this.requestModule = requestModule;
    this.appComponent = appComponent;

  }

  /**
   * Creates a new builder.
   */
  public static AdjustRequestComponentBuilder builder() {
    return new AdjustRequestComponentBuilder();
  }

  @Override
  public AdjustEventRequest get() {
    // Arguments follow the AdjustEventRequest constructor order: executor, presenter, callback.
    // The presenter comes from the module's providePresenter, which is called once per get.
    return new AdjustEventRequest(ProvideLogger.provideLogger(appComponent), AdjustPresenterFactory.providePresenter(requestModule), AdjustCallbackFactory.provideCallback(requestModule));
  }

  public static final class AdjustRequestComponentBuilder {
    private AdjustRequestModule requestModule;

    private CoreSdkModule appComponent;

    private AdjustRequestComponentBuilder() {
    }

    public AdjustRequestComponentBuilder setRequestModule(AdjustRequestModule requestModule) {
      Preconditions.checkNotNull(requestModule);
      this.requestModule = requestModule;
      return this;
    }

    public AdjustRequestProvider build() {
      // Both setters must run first, because a missing one makes build throw. The setters
      // themselves reject null arguments.
      Preconditions.checkBuilderRequirement(requestModule, AdjustRequestModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new AdjustRequestComponent(requestModule, appComponent);
    }

    public AdjustRequestComponentBuilder setAppComponent(CoreSdkModule appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
