/*
 * Returns the view held by a CalendarModule and throws a NullPointerException when that view is
 * null.
 */
package app.calendar.mvp;

import dagger.internal.Preconditions;

public final class CalendarViewProvider {
  public static CalendarView provideView(CalendarModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
