/*
 * Builds CalendarPresenter instances from a CalendarModule and the core SDK module. The Builder
 * must receive both before build(). Each get() call creates a new presenter wired with the
 * module's view, request and filter.
 */
package app.calendar.mvp;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class CalendarPresenterProvider implements CalendarPresenterSupplier {
  private final CoreSdkModule appComponent;

  private final CalendarModule calendarModule;

  private CalendarPresenterProvider(CalendarModule calendarModuleParam,
      CoreSdkModule appComponentParam) {
    this.appComponent = appComponentParam;
    this.calendarModule = calendarModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CalendarPresenter get() {
    // The logger from the core module is passed as the presenter's RequestExecutor. The other
    // three arguments come from the CalendarModule through their provider classes.
    return new CalendarPresenter(ProvideLogger.provideLogger(appComponent), CalendarViewProvider.provideView(calendarModule), CalendarInteractorProvider.provideInteractor(calendarModule), CalendarModelProvider.provideModel(calendarModule));
  }

  public static final class Builder {
    private CalendarModule calendarModule;

    private CoreSdkModule appComponent;

    private Builder() {
    }

    public CalendarPresenterSupplier build() {
      // Both modules are required: build() throws IllegalStateException if either setter was never
      // called, and the setters themselves reject null.
      Preconditions.checkBuilderRequirement(calendarModule, CalendarModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new CalendarPresenterProvider(calendarModule, appComponent);
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder appComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
