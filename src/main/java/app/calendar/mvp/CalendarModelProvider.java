/*
 * Supplies the calendar filter from a CalendarModule and throws a NullPointerException if the
 * module returns null instead.
 */
package app.calendar.mvp;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;

import dagger.internal.Preconditions;

public final class CalendarModelProvider {
  public static CalendarFilter provideModel(CalendarModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
