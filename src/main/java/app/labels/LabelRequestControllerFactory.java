package app.labels;

import core.CoreComponent;
import core.ProvideLogger;
import core.ProvideQuoteService;

import e.a.a;

public final class LabelRequestControllerFactory implements LabelRequestControllerProvider {
  private final CoreComponent appComponent;

  private final LabelRequestModule requestModule;

  private LabelRequestControllerFactory(CoreComponent appComponent,
      LabelRequestModule requestModule) {
    this.appComponent = appComponent;
    this.requestModule = requestModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LabelRequestController get() {
    return new LabelRequestController(ProvideLogger.provideLogger(appComponent), LabelRequestModule_ProvideFactory.provideLabelRequest(requestModule), ProvideQuoteService.provideQuoteService(appComponent));
  }

  public static final class Builder {
    private CoreComponent appComponent;

    private LabelRequestModule requestModule;

    private Builder() {
    }

    public LabelRequestControllerProvider build() {
      a.a(appComponent, CoreComponent.class);
      if (requestModule == null) {
        this.requestModule = new LabelRequestModule();
      }
      return new LabelRequestControllerFactory(appComponent, requestModule);
    }

    public Builder appComponent(CoreComponent appComponent) {
      a.b(appComponent);
      this.appComponent = (CoreComponent) appComponent;
      return this;
    }

    public Builder requestModule(LabelRequestModule requestModule) {
      a.b(requestModule);
      this.requestModule = (LabelRequestModule) requestModule;
      return this;
    }
  }
}
