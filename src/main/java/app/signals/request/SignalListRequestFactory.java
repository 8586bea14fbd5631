/*
 * Returns a new SignalListRequest with no dependencies set; SignalListRequestComponent sets them
 * afterwards.
 */
package app.signals.request;

public final class SignalListRequestFactory {
    public static SignalListRequest newInstance() {
        return new SignalListRequest();
    }
}
