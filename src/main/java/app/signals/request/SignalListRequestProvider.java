/*
 * Hands out new SignalListRequest instances; SignalListRequestComponent implements it.
 */
package app.signals.request;

public interface SignalListRequestProvider {
    SignalListRequest createRequest();
}
