package app.calendar.mvp;

import dagger.internal.Preconditions;

import f.a.a;

public final class CalendarViewProvider implements a {
  public static CalendarView provideView(CalendarModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
