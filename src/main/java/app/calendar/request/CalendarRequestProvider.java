/*
 * Supplies dependency-injected CalendarRequestImpl instances; CalendarRequestComponent implements
 * it.
 */
package app.calendar.request;

public interface CalendarRequestProvider {
    CalendarRequestImpl get();
}
