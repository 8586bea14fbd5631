/*
 * Builds LabelRequestController objects, taking the executor and PortalPropertyStore from a
 * CoreSdkModule and the LabelRequest from a LabelRequestModule. Builder requires the CoreSdkModule
 * and substitutes a new LabelRequestModule when none is given.
 */
package app.labels;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideQuoteService;

import dagger.internal.Preconditions;

public final class LabelRequestControllerFactory implements LabelRequestControllerProvider {
  private final CoreSdkModule appComponent;

  private final LabelRequestModule requestModule;

  private LabelRequestControllerFactory(CoreSdkModule appComponent,
      LabelRequestModule requestModule) {
    this.appComponent = appComponent;
    this.requestModule = requestModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LabelRequestController get() {
    // Every call yields a new controller with its own LabelRequest. That request is wired by
    // LabelRequest.create from CoreSdk's global module, not from this factory's appComponent.
    return new LabelRequestController(ProvideLogger.provideLogger(appComponent), LabelRequestModule_ProvideFactory.provideLabelRequest(requestModule), ProvideQuoteService.provideQuoteService(appComponent));
  }

  public static final class Builder {
    private CoreSdkModule appComponent;

    private LabelRequestModule requestModule;

    private Builder() {
    }

    public LabelRequestControllerProvider build() {
      // The requirement is checked first, so a missing appComponent throws IllegalStateException
      // before any default module is made.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      if (requestModule == null) {
        this.requestModule = new LabelRequestModule();
      }
      return new LabelRequestControllerFactory(appComponent, requestModule);
    }

    public Builder appComponent(CoreSdkModule appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = (CoreSdkModule) appComponent;
      return this;
    }

    public Builder requestModule(LabelRequestModule requestModule) {
      Preconditions.checkNotNull(requestModule);
      this.requestModule = (LabelRequestModule) requestModule;
      return this;
    }
  }
}
