/*
 * Supplies the calendar request object from a CalendarModule and throws a NullPointerException if
 * the module returns null.
 */
package app.calendar.mvp;

import app.calendar.request.CalendarRequest;

import dagger.internal.Preconditions;

public final class CalendarInteractorProvider {
  public static CalendarRequest provideInteractor(CalendarModule instance) {
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
