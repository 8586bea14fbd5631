/*
 * Single-method contract for obtaining a CalendarPresenter; CalendarPresenterProvider implements
 * it.
 */
package app.calendar.mvp;

public interface CalendarPresenterSupplier {
  CalendarPresenter get();
}
