package app.calendar.mvp;

import app.calendar.request.CalendarRequest;

import dagger.internal.Preconditions;

import f.a.a;

public final class CalendarInteractorProvider implements a {
  public static CalendarRequest provideInteractor(CalendarModule instance) {
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
