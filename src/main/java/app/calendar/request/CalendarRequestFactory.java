package app.calendar.request;

public final class CalendarRequestFactory implements f.a.a {
    public static CalendarRequestImpl create() {
        return new CalendarRequestImpl();
    }
}
