/*
 * Creates an uninjected CalendarRequestImpl; the component fills in its dependencies afterwards.
 */
package app.calendar.request;

public final class CalendarRequestFactory {
    public static CalendarRequestImpl create() {
        return new CalendarRequestImpl();
    }
}
